package app.collections;

import java.util.List;

public class Casts {

    public static List asMutableList(Object _this) {
        // A z8.a_2 that is not a z8.b_2 is rejected even when it also implements List.
        if (_this instanceof z8.a_2 && !(_this instanceof z8.b_2))
            throwClassCastException(_this, "kotlin.collections.MutableList");
        try {
            // null passes the cast and is returned as null.
            return (List) _this;
        } catch (ClassCastException e) {
            r4.d_2.p(e, Casts.class.getName());
            throw e;
        }
    }

    public static Object checkFunctionOfArity(Object _this, int arity) {
        // null is returned unchecked; any other value must have exactly this arity.
        if (_this != null && !isFunctionOfArity(_this, arity))
            throwClassCastException(_this, "kotlin.jvm.functions.Function" + arity);
        return _this;
    }

    public static boolean isFunctionOfArity(Object _this, int arity) {
        // The default of -1 can never equal a non-negative arity, so unknown function types are
        // rejected.
        return _this instanceof m8.a_2 &&
                getFunctionArity(_this, -1) == arity;
    }

    // Number of parameters of a known function type, or defaultValue
    private static int getFunctionArity(Object obj, int defaultValue) {
        // A y8.g_2 reports its own arity and is checked before the fixed interfaces.
        if (obj instanceof y8.g_2)
            return ((y8.g_2) obj).getArity();
        // The first matching interface wins, giving 0 to 22; an object implementing several of
        // them gets the earliest one listed.
        return (
                obj instanceof x8.a_2 ? 0 :
                obj instanceof x8.l_2 ? 1 :
                obj instanceof x8.p_2 ? 2 :
                obj instanceof x8.q_2 ? 3 :
                obj instanceof x8.r_2 ? 4 :
                obj instanceof x8.s_2 ? 5 :
                obj instanceof x8.t_2 ? 6 :
                obj instanceof x8.u_2 ? 7 :
                obj instanceof x8.v_2 ? 8 :
                obj instanceof x8.w_2 ? 9 :
                obj instanceof x8.b_2 ? 10 :
                obj instanceof x8.c_2 ? 11 :
                obj instanceof x8.d_2 ? 12 :
                obj instanceof x8.e_2 ? 13 :
                obj instanceof x8.f_2 ? 14 :
                obj instanceof x8.g_2 ? 15 :
                obj instanceof x8.h_2 ? 16 :
                obj instanceof x8.i_2 ? 17 :
                obj instanceof x8.j_2 ? 18 :
                obj instanceof x8.k_2 ? 19 :
                obj instanceof x8.m_2 ? 20 :
                obj instanceof x8.n_2 ? 21 :
                obj instanceof x8.o_2 ? 22 :
                        defaultValue);
    }

    public static void throwClassCastException(Object _this, String s) {
        // A null value is named "null" in the message instead of causing another exception.
        String name = _this == null ? "null" : _this.getClass().getName();
        ClassCastException e = new ClassCastException(name + " cannot be cast to " + s);
        r4.d_2.p(e, Casts.class.getName());
        throw e;
    }
}
