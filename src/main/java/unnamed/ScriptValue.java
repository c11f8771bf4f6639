/*
 * Contract for script values: conversion to Boolean, Double and String, unwrapping, iteration and
 * named invocation, plus shared singletons for undefined, null, the booleans, the empty string and
 * three control signals.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface ScriptValue {

    public static final UndefinedValue UNDEFINED = new UndefinedValue();
    public static final NullValue NULL = new NullValue();
    public static final ControlSignal CONTINUE = new ControlSignal("continue");
    public static final ControlSignal BREAK = new ControlSignal("break");
    public static final ControlSignal RETURN = new ControlSignal("return");
    /**
     * Interface fields are implicitly public static final, so TRUE and FALSE are shared constants
     * like the rest.
     */
    BooleanValue TRUE = new BooleanValue(true);
    BooleanValue FALSE = new BooleanValue(false);
    public static final JsString EMPTY_STRING = new JsString("");

    Boolean asBoolean();

    Double asNumber();

    String asString();

    ScriptValue unwrap();

    Iterator iterator2();

    ScriptValue invoke(String str, JsonGenerator jSONGenerator, ArrayList arrayList);

}
