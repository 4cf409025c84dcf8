package v6;

public class c_2 {
    /**
     * Each public getter delegates to a final builder that creates a new instance per call, so
     * results are never shared.
     */
    public i_2 j() {
        return g();
    }

    public x6.c_2.c_3 k() {
        return h();
    }

    public x6.c_2.d_2 l() {
        return i();
    }

    public x6.c_2.a_2 a() {
        return d();
    }

    public x6.c_2.b b() {
        return e();
    }

    public o6.a_2 c() {
        return f();
    }

    public final x6.c_2.a_2 d() {
        return new n6.a_2();
    }

    public final x6.c_2.b e() {
        return new n6.c_2.b();
    }

    public final o6.a_2 f() {
        return new o6.c_2();
    }

    public final i_2 g() {
        return new i_2.b()
                .b(true)
                .a();
    }

    public final x6.c_2.c_3 h() {
        return new b();
    }

    public final x6.c_2.d_2 i() {
        return new w6.b.a_2();
    }

    public final int m() {
        return x6.e_2.a().e;
    }

    public int n() {
        // Reads field e of x6.e_2.a() anew on each call.
        return m();
    }
}
