// Part of the backend stand-in (stubs/server): the smart SMS / voice templates - the templates of a type,
// the driver's default template, and a message sent to an order's customer with a template, of app/session/WorkerApi.java.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SmsApi {
    /** Template types (smsTemplateType): an SMS, or a voice call that reads the text out. */
    public static final int SMS = 1;
    public static final int VOICE = 2;

    /** A template the backend offers, with its price in cents for each message (SMS) or call (voice). */
    public static class Template {
        public String id;
        public final int type;
        public final String content;
        public final long priceCents;

        public Template(int type, String content, long priceCents) {
            this.type = type;
            this.content = content;
            this.priceCents = priceCents;
        }
    }

    /** A message the backend sent for a driver: to whom, for which order, with which template's text. */
    public static class Sent {
        public final String driverPhone;
        public final String orderNo;
        public final String toPhone;
        public final String toName;
        public final String fromName;
        public final int type;
        public final String templateId;
        public final String content;
        /** CLIENT when the driver chose the template, COMPLETE when sent on completion with the default. */
        public final String sendFromBusiness;

        Sent(String driverPhone, String orderNo, String toPhone, String toName, String fromName, int type,
             Template template, String sendFromBusiness) {
            this.driverPhone = driverPhone;
            this.orderNo = orderNo;
            this.toPhone = toPhone;
            this.toName = toName;
            this.fromName = fromName;
            this.type = type;
            this.templateId = template.id;
            this.content = template.content;
            this.sendFromBusiness = sendFromBusiness;
        }
    }


    private final BackendServer server;
    private final Map<String, Template> templates = new LinkedHashMap<>();
    /** Each driver's default template of a type, under "phone/type". */
    private final Map<String, String> defaults = new LinkedHashMap<>();
    private final List<Sent> sent = new ArrayList<>();

    private SmsApi(BackendServer server) {
        this.server = server;
    }

    public static void install(BackendServer server) {
        SmsApi api = server.keep(new SmsApi(server));
        server.register("rests/rests/expressSmsTemplate/getSmsTemplateByWorkerApp", api::listTemplates);
        server.register("rests/rests/expressSmsTemplateWorker/set-default/{id}", api::setDefault);
        server.register("rests/rests/expressSmsTemplateWorker/send", api::send);
    }

    /** The SMS part of a server, where a test sets the templates and reads what was sent. */
    public static SmsApi of(BackendServer server) {
        return server.area(SmsApi.class);
    }

    public synchronized Template addTemplate(Template template) {
        template.id = template.id != null ? template.id : String.valueOf(templates.size() + 1);
        templates.put(template.id, template);
        return template;
    }

    /** The id of the driver's default template of a type, or null while he has chosen none. */
    public synchronized String defaultTemplate(String phone, int type) {
        return defaults.get(phone + "/" + type);
    }

    /** The messages sent so far, in order. */
    public synchronized List<Sent> sent() {
        return new ArrayList<>(sent);
    }

    /** The templates of the asked type, each marked 1 when it is the signed-in driver's default, else 2. */
    private Object listTemplates(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        int type;
        try {
            type = Integer.parseInt(request.string("smsTemplateType"));
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiError(3101, "模版类型错误");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (this) {
            String chosen = defaults.get(driver.phone + "/" + type);
            for (Template t : templates.values()) {
                if (t.type != type) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", t.id);
                m.put("isDefault", t.id.equals(chosen) ? 1 : 2);
                m.put("smsPrice", String.valueOf(t.priceCents));
                m.put("smsTemplateContent", t.content);
                list.add(m);
            }
        }
        return list;
    }

    /** Makes the template in the path the signed-in driver's default of its type, in place of the one before. */
    private Object setDefault(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        String id = request.lastSegment();
        synchronized (this) {
            Template t = templates.get(id);
            if (t == null) throw new BackendServer.ApiError(3102, "模版不存在");
            defaults.put(driver.phone + "/" + t.type, t.id);
        }
        return id;
    }

    /**
     * Sends an SMS (isSms) or a voice call (isVoice) to the phone for the order: with the chosen template
     * (smsTemplateId) when the driver sends it himself (CLIENT), with his default of that type on completion.
     */
    private Object send(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        boolean sms = request.body.has("isSms") && request.body.get("isSms").getAsBoolean();
        boolean voice = request.body.has("isVoice") && request.body.get("isVoice").getAsBoolean();
        if (sms == voice) throw new BackendServer.ApiError(3103, "请选择短信或语音");
        int type = sms ? SMS : VOICE;
        String phone = request.string("phone");
        if (phone == null || phone.isEmpty()) throw new BackendServer.ApiError(3104, "收件人电话为空");
        String business = request.string("sendFromBusiness");
        synchronized (this) {
            String id = "COMPLETE".equals(business) ? defaults.get(driver.phone + "/" + type) : request.string("smsTemplateId");
            Template t = id == null ? null : templates.get(id);
            if (t == null || t.type != type) throw new BackendServer.ApiError(3102, "模版不存在");
            sent.add(new Sent(driver.phone, request.string("orderNo"), phone, request.string("toName"),
                    request.string("fromName"), type, t, business));
        }
        return "ok";
    }
}
