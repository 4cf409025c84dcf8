// Part of the backend stand-in (stubs/server): the notices and adverts - the unread count, the notice
// pop-ups a driver has not yet confirmed and their "have read" mark, and the adverts of an advert slot. These
// replace HomeApi's "none" answers to the same paths.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NoticeApi {
    /** A notice to every driver: a message or a rule, shown as a pop-up with its picture when popup is set. */
    public static class Notice {
        public String id;
        public final boolean rule;
        public final boolean popup;
        public final String photoImg;
        /** The phones of the drivers who have read it. */
        public final Set<String> readBy = new HashSet<>();

        public Notice(boolean rule, boolean popup, String photoImg) {
            this.rule = rule;
            this.popup = popup;
            this.photoImg = photoImg;
        }
    }

    /** An advert of a slot; station 1 opens stationUrl in the app's web page, any other in the browser. */
    public static class Advert {
        public final String advertPath;
        public final int station;
        public final String stationUrl;

        public Advert(String advertPath, int station, String stationUrl) {
            this.advertPath = advertPath;
            this.station = station;
            this.stationUrl = stationUrl;
        }
    }


    private final BackendServer server;
    private final List<Notice> notices = new ArrayList<>();
    /** The adverts of each slot (advertPosition), in their order. */
    private final Map<Integer, List<Advert>> adverts = new LinkedHashMap<>();

    private NoticeApi(BackendServer server) {
        this.server = server;
    }

    public static void install(BackendServer server) {
        NoticeApi api = server.keep(new NoticeApi(server));
        server.register("rests/appNotices/unReadCountV3", api::unreadCount);
        server.register("rests/appNoticesPopup/isShowNotices", api::popups);
        server.register("rests/appNoticesPopup/haveRead/{id}", api::haveRead);
        server.register("api/user/advertInfo/app/detail-worker", api::adverts);
    }

    /** The notices part of a server, where a test publishes notices and adverts. */
    public static NoticeApi of(BackendServer server) {
        return server.area(NoticeApi.class);
    }

    public synchronized Notice publish(Notice notice) {
        notice.id = String.valueOf(notices.size() + 1);
        notices.add(notice);
        return notice;
    }

    public synchronized Advert addAdvert(int advertPosition, Advert advert) {
        adverts.computeIfAbsent(advertPosition, p -> new ArrayList<>()).add(advert);
        return advert;
    }

    /** The driver's unread messages and rules. */
    private Object unreadCount(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        int messages = 0, rules = 0;
        synchronized (this) {
            for (Notice n : notices) {
                if (n.readBy.contains(d.phone)) continue;
                if (n.rule) rules++; else messages++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("msgNoticeCount", messages);
        data.put("ruleNoticeCount", rules);
        return data;
    }

    /** The pop-up notices the driver has not read yet, oldest first. */
    private Object popups(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (this) {
            for (Notice n : notices) {
                if (!n.popup || n.readBy.contains(d.phone)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", n.id);
                m.put("photoImg", n.photoImg);
                list.add(m);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isShow", !list.isEmpty());
        data.put("noticesPopupDTO", list);
        return data;
    }

    /** The driver has read a pop-up notice: it pops up no more and leaves the unread count. */
    private Object haveRead(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        String id = request.lastSegment();
        synchronized (this) {
            for (Notice n : notices) {
                if (n.id.equals(id) && n.popup) {
                    n.readBy.add(d.phone);
                    return "ok";
                }
            }
        }
        throw new BackendServer.ApiError(1404, "公告不存在");
    }

    /** A slot's adverts; isShow 1 when it has any. */
    private Object adverts(BackendServer.Request request) throws BackendServer.ApiError {
        server.signedIn(request);
        Integer position = request.body.has("advertPosition") ? request.body.get("advertPosition").getAsInt() : null;
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (this) {
            int sort = 0;
            for (Advert a : adverts.getOrDefault(position, Collections.emptyList())) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("advertPath", a.advertPath);
                m.put("advertSort", ++sort);
                m.put("isLinkUrl", a.stationUrl == null ? 0 : 1);
                m.put("station", a.station);
                m.put("stationUrl", a.stationUrl);
                list.add(m);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("advertPosition", position);
        data.put("adverts", list);
        data.put("isShow", list.isEmpty() ? 0 : 1);
        return data;
    }
}
