/*
 * Deserializes JSON into Boolean from true/false tokens, integers and a few strings. There are two
 * shared instances: primitiveInstance for boolean, with FALSE as its null value, and
 * wrapperInstance for Boolean, with null. deserialize and deserializeWithType both return at once
 * for VALUE_TRUE and VALUE_FALSE and pass other tokens to parseBoolean. deserializeWithType never
 * reads its type deserializer.
 */
package unnamed;

public final class BooleanDeserializer
  extends AbstractLongDeserializer
{
  public static final BooleanDeserializer primitiveInstance = new BooleanDeserializer(Boolean.TYPE, Boolean.FALSE);
  public static final BooleanDeserializer wrapperInstance = new BooleanDeserializer(Boolean.class, null);
  
  public BooleanDeserializer(Class paramClass, Boolean paramBoolean)
  {
    super(paramClass, paramBoolean, Boolean.FALSE);
  }
  
  /**
   * Handles every token other than the two fast paths; the current token picks the case.
   */
  public final Boolean parseBoolean(DeserializationContext paramDeserializationContext, JsonParser paramJsonParser)
  {
    JsonToken localJsonToken = paramJsonParser.getCurrentToken();
    boolean bool1 = _primitive;
    if (localJsonToken == JsonToken.VALUE_NULL) {
      // getNullValue receives _primitive, so the two shared instances can treat JSON null
      // differently.
      return (Boolean)getNullValue(paramDeserializationContext, bool1);
    }
    if (localJsonToken == JsonToken.START_ARRAY) {
      return (Boolean)_deserializeFromArray(paramDeserializationContext, paramJsonParser);
    }
    if (localJsonToken == JsonToken.VALUE_NUMBER_INT)
    {
      _verifyNumberForScalarCoercion(paramDeserializationContext, paramJsonParser);
      // Any integer text other than exactly "0" maps to true: 5 or -1 give true, and 0 gives
      // false. The text is compared, not the numeric value.
      return Boolean.valueOf(!"0".equals(paramJsonParser.getText()));
    }
    Class localClass = _valueClass;
    if (localJsonToken == JsonToken.VALUE_STRING)
    {
      // The text is trimmed first, so " true " is accepted. Only the lower-case and capitalised
      // spellings match, so "TRUE" is reported as a wrong value.
      String str = paramJsonParser.getText().trim();
      if (("true".equals(str)) || ("True".equals(str)))
      {
        _checkTextualNumericValue(paramDeserializationContext, str);
        return Boolean.valueOf(true);
      }
      if (("false".equals(str)) || ("False".equals(str)))
      {
        _checkTextualNumericValue(paramDeserializationContext, str);
        return Boolean.valueOf(false);
      }
      // An empty or all-whitespace string goes to getEmptyValue, and the literal text null goes to
      // getNullFromString.
      if (str.length() == 0) {
        return (Boolean)getEmptyValue(paramDeserializationContext, bool1);
      }
      if ("null".equals(str)) {
        return (Boolean)getNullFromString(paramDeserializationContext, bool1);
      }
      paramDeserializationContext.reportWrongStringValue(localClass, str, "only \"true\" or \"false\" recognized");
      throw null;
    }
    if (localJsonToken == JsonToken.VALUE_TRUE) {
      return Boolean.valueOf(true);
    }
    if (localJsonToken == JsonToken.VALUE_FALSE) {
      return Boolean.valueOf(false);
    }
    // Any other token, such as an object start or a float, goes to handleUnexpectedToken.
    paramDeserializationContext.handleUnexpectedToken(localClass, paramJsonParser);
    throw null;
  }
  
  @Override
  public final Object deserialize(DeserializationContext paramDeserializationContext, JsonParser paramJsonParser)
  {
    JsonToken localJsonToken = paramJsonParser.getCurrentToken();
    if (localJsonToken == JsonToken.VALUE_TRUE) {
      return Boolean.valueOf(true);
    }
    if (localJsonToken == JsonToken.VALUE_FALSE) {
      return Boolean.valueOf(false);
    }
    return parseBoolean(paramDeserializationContext, paramJsonParser);
  }
  
  @Override
  public final Object deserializeWithType(JsonParser paramJsonParser, DeserializationContext paramDeserializationContext, TypeDeserializer paramTypeDeserializer)
  {
    JsonToken localJsonToken = paramJsonParser.getCurrentToken();
    if (localJsonToken == JsonToken.VALUE_TRUE) {
      return Boolean.valueOf(true);
    }
    if (localJsonToken == JsonToken.VALUE_FALSE) {
      return Boolean.valueOf(false);
    }
    return parseBoolean(paramDeserializationContext, paramJsonParser);
  }
}
