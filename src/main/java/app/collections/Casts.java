/*
 * Runtime cast checks for Kotlin collection and function types. asMutableList rejects read-only
 * Kotlin lists before trying a plain List cast. checkFunctionOfArity accepts null or a Function
 * whose arity matches. Arity comes from getFunctionArity, which asks FunctionBase first and
 * otherwise matches the Function0 to Function22 interfaces. Every failure surfaces as a
 * ClassCastException whose stack trace is passed through Intrinsics.sanitizeStackTrace with the
 * Casts class name.
 */
package app.collections;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableList;

public class Casts {

    public static List asMutableList(Object _this) {
        // A KMappedMarker that is not a KMutableList is rejected even when it also implements List.
        if (_this instanceof KMappedMarker && !(_this instanceof KMutableList))
            throwClassCastException(_this, "kotlin.collections.MutableList");
        try {
            return (List) _this;
        } catch (ClassCastException e) {
            Intrinsics.sanitizeStackTrace(e, Casts.class.getName());
            throw e;
        }
    }

    public static Object checkFunctionOfArity(Object _this, int arity) {
        // Null always passes. Example: a Function1 lambda checked with arity 2 reports arity 1, so
        // it throws "... cannot be cast to kotlin.jvm.functions.Function2".
        if (_this != null && !isFunctionOfArity(_this, arity))
            throwClassCastException(_this, "kotlin.jvm.functions.Function" + arity);
        return _this;
    }

    public static boolean isFunctionOfArity(Object _this, int arity) {
        // A Function matching none of the known types gets -1, so it passes only when the
        // requested arity is -1. A non-Function always fails.
        return _this instanceof Function &&
                getFunctionArity(_this, -1) == arity;
    }

    // Number of parameters of a known function type, or defaultValue
    private static int getFunctionArity(Object obj, int defaultValue) {
        // A FunctionBase reports its own arity and is checked before the fixed interfaces.
        if (obj instanceof FunctionBase)
            return ((FunctionBase) obj).getArity();
        // If an object implements several FunctionN interfaces, the first match wins, which is the
        // lowest N.
        return (
                obj instanceof Function0 ? 0 :
                obj instanceof Function1 ? 1 :
                obj instanceof Function2 ? 2 :
                obj instanceof Function3 ? 3 :
                obj instanceof Function4 ? 4 :
                obj instanceof Function5 ? 5 :
                obj instanceof Function6 ? 6 :
                obj instanceof Function7 ? 7 :
                obj instanceof Function8 ? 8 :
                obj instanceof Function9 ? 9 :
                obj instanceof Function10 ? 10 :
                obj instanceof Function11 ? 11 :
                obj instanceof Function12 ? 12 :
                obj instanceof Function13 ? 13 :
                obj instanceof Function14 ? 14 :
                obj instanceof Function15 ? 15 :
                obj instanceof Function16 ? 16 :
                obj instanceof Function17 ? 17 :
                obj instanceof Function18 ? 18 :
                obj instanceof Function19 ? 19 :
                obj instanceof Function20 ? 20 :
                obj instanceof Function21 ? 21 :
                obj instanceof Function22 ? 22 :
                        defaultValue);
    }

    public static void throwClassCastException(Object _this, String s) {
        // A null input appears as "null" in the message instead of causing a NullPointerException.
        String name = _this == null ? "null" : _this.getClass().getName();
        ClassCastException e = new ClassCastException(name + " cannot be cast to " + s);
        Intrinsics.sanitizeStackTrace(e, Casts.class.getName());
        throw e;
    }
}
