/*
 * Deserializes a bean written as a JSON array, matching each element to the property at the same
 * position in _orderedProperties instead of by name. deserialize and deserializeInto walk the
 * array token by token, create or reuse the target, and set properties in order.
 * deserializeUsingPropertyBased collects creator arguments first and builds the object once the
 * buffer says they are all present. The with* methods reconfigure the wrapped _delegate and wrap
 * the result again with the same ordered array, while unwrappingDeserializer hands off to the
 * delegate. Input that is not an array goes to reportNonArrayInput.
 */
package unnamed;

import java.util.Set;

public final class ArrayBeanDeserializer
  extends BeanDeserializerBase
{
  /**
   * Deserializer this one was built from; reconfiguration calls are forwarded to it and the result
   * is wrapped again.
   */
  public final BeanDeserializerBase _delegate;
  /**
   * Property for each array position. A null slot means the element at that index is skipped, and
   * elements past the array's length count as extra.
   */
  public final SettableBeanProperty[] _orderedProperties;
  
  /**
   * The same base is passed to the superclass constructor and also kept as _delegate.
   */
  public ArrayBeanDeserializer(BeanDeserializerBase paramBeanDeserializerBase, SettableBeanProperty[] paramArrayOfSettableBeanProperty)
  {
    super(paramBeanDeserializerBase);
    _delegate = paramBeanDeserializerBase;
    _orderedProperties = paramArrayOfSettableBeanProperty;
  }
  
  /**
   * Builds the bean through a property-based creator. While the object does not exist yet, each
   * element is either assigned as a creator parameter or buffered. Once assignParameter returns
   * true, the object is built and later elements are set directly on it. Example: properties [a
   * (sole creator parameter), b] with input [1, 2] assign a, build the object, then set b on the
   * instance.
   */
  @Override
  public final Object deserializeUsingPropertyBased(DeserializationContext paramDeserializationContext, JsonParser paramJsonParser)
  {
    JavaType localJavaType = _beanType;
    PropertyBasedCreator localPropertyBasedCreator = _propertyBasedCreator;
    // The buffer holds creator arguments and buffered values until build is called;
    // _objectIdReader is passed so an id value can be captured.
    PropertyValueBuffer localPropertyValueBuffer = localPropertyBasedCreator.startBuilding(paramJsonParser, paramDeserializationContext, _objectIdReader);
    SettableBeanProperty[] arrayOfSettableBeanProperty = _orderedProperties;
    int i = arrayOfSettableBeanProperty.length;
    int j = 0;
    Object localObject = null;
    while (paramJsonParser.nextToken() != JsonToken.END_ARRAY)
    {
      SettableBeanProperty localSettableBeanProperty1;
      // Positions past the end of _orderedProperties are treated like null slots and skipped. On
      // this path, extra elements get no unknown-property check.
      if (j < i) {
        localSettableBeanProperty1 = arrayOfSettableBeanProperty[j];
      } else {
        localSettableBeanProperty1 = null;
      }
      if (localSettableBeanProperty1 == null)
      {
        // skipChildren consumes a whole nested object or array, so the next nextToken lands on the
        // following element.
        paramJsonParser.skipChildren();
      }
      else
      {
        PropertyName localPropertyName = localSettableBeanProperty1._propName;
        // After the object has been built, the remaining elements are set straight onto it.
        if (localObject != null)
        {
          try
          {
            localSettableBeanProperty1.deserializeAndSet(paramJsonParser, paramDeserializationContext, localObject);
          }
          catch (Exception localException1)
          {
            wrapAndThrow(localException1, localObject, localPropertyName._simpleName, paramDeserializationContext);
            throw null;
          }
        }
        else
        {
          String str = localPropertyName._simpleName;
          // Creator parameters are looked up by the simple name of the property at this position.
          SettableBeanProperty localSettableBeanProperty2 = localPropertyBasedCreator.findCreatorProperty(str);
          if (localSettableBeanProperty2 != null)
          {
            if (localPropertyValueBuffer.assignParameter(localSettableBeanProperty2, localSettableBeanProperty2.deserialize(paramDeserializationContext, paramJsonParser)))
            {
              try
              {
                localObject = localPropertyBasedCreator.build(paramDeserializationContext, localPropertyValueBuffer);
              }
              catch (Exception localException2)
              {
                wrapAndThrow(localException2, localJavaType._class, str, paramDeserializationContext);
                throw null;
              }
              paramJsonParser.setCurrentValue(localObject);
              Class localClass1 = localObject.getClass();
              Class localClass2 = localJavaType._class;
              // The built object must be exactly the nominal class. Any other class, a subclass
              // included, is reported through reportMappingException with both class names.
              if (localClass1 != localClass2)
              {
                paramDeserializationContext.reportMappingException("Cannot support implicit polymorphic deserialization for POJOs-as-Arrays style: nominal type " + localClass2.getName() + ", actual type " + localObject.getClass().getName());
                throw null;
              }
            }
          }
          else if (!localPropertyValueBuffer.readIdProperty(str))
          {
            localPropertyValueBuffer.bufferProperty(localSettableBeanProperty1, localSettableBeanProperty1.deserialize(paramDeserializationContext, paramJsonParser));
          }
        }
      }
      j++;
    }
    // If END_ARRAY comes before a build (for example, too few elements for all creator
    // parameters), the object is built from whatever the buffer holds. A failure goes to
    // wrapInstantiationProblem.
    if (localObject == null)
    {
      try
      {
        return localPropertyBasedCreator.build(paramDeserializationContext, localPropertyValueBuffer);
      }
      catch (Exception localException3)
      {
        wrapInstantiationProblem(localException3, paramDeserializationContext);
        throw null;
      }
    }
    return localObject;
  }
  
  @Override
  public final BeanDeserializerBase asArrayDeserializer()
  {
    return this;
  }
  
  /**
   * Requires the current token to be START_ARRAY. Without _vanillaProcessing, non-standard
   * creation is handed to deserializeNonStandard; otherwise the default creator is used, with
   * injectables applied first. The object is then filled positionally. Extra elements are either
   * reported or skipped.
   */
  @Override
  public final Object deserialize(DeserializationContext paramDeserializationContext, JsonParser paramJsonParser)
  {
    if (!paramJsonParser.isExpectedStartArrayToken())
    {
      reportNonArrayInput(paramDeserializationContext, paramJsonParser);
      throw null;
    }
    boolean bool1 = _vanillaProcessing;
    boolean bool2 = _ignoreAllUnknown;
    int j = 0;
    SettableBeanProperty[] arrayOfSettableBeanProperty = _orderedProperties;
    ValueInstantiator localValueInstantiator = _valueInstantiator;
    if (!bool1)
    {
      if (_nonStandardCreation) {
        return deserializeNonStandard(paramDeserializationContext, paramJsonParser);
      }
      // setCurrentValue makes the new instance visible through the parser before any property is
      // read.
      Object localObject2 = localValueInstantiator.createUsingDefault(paramDeserializationContext);
      paramJsonParser.setCurrentValue(localObject2);
      if (_injectables != null) {
        injectValues(paramDeserializationContext);
      }
      int k = arrayOfSettableBeanProperty.length;
      for (;;)
      {
        // END_ARRAY is checked before the count, so a short array leaves the remaining properties
        // unset. Example: with 2 properties, [x] sets only the first.
        if (paramJsonParser.nextToken() == JsonToken.END_ARRAY) {
          return localObject2;
        }
        // j reaches the length only when one more element exists, meaning there are more elements
        // than properties.
        if (j == k) {
          break;
        }
        SettableBeanProperty localSettableBeanProperty1 = arrayOfSettableBeanProperty[j];
        // j advances before the null check, so a null slot still uses up its position.
        j++;
        if (localSettableBeanProperty1 != null)
        {
          try
          {
            localSettableBeanProperty1.deserializeAndSet(paramJsonParser, paramDeserializationContext, localObject2);
            continue;
          }
          catch (Exception localException1)
          {
            wrapAndThrow(localException1, localObject2, localSettableBeanProperty1._propName._simpleName, paramDeserializationContext);
            throw null;
          }
        }
        paramJsonParser.skipChildren();
      }
      // On this path extra elements fail only when unknowns are not ignored and
      // FAIL_ON_UNKNOWN_PROPERTIES is enabled.
      if ((!bool2) && (paramDeserializationContext.isEnabled(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)))
      {
        paramDeserializationContext.reportWrongNumberOfProperties(this, JsonToken.END_ARRAY, "Unexpected JSON values; expected at most %d properties (in JSON Array)", new Object[] { Integer.valueOf(k) });
        throw null;
      }
      // Skips each leftover element until END_ARRAY, so the parser ends on the array's closing
      // token.
      do
      {
        paramJsonParser.skipChildren();
      } while (paramJsonParser.nextToken() != JsonToken.END_ARRAY);
      return localObject2;
    }
    // This path skips the _nonStandardCreation and _injectables checks made above; it only
    // constructs the object by default and sets properties by position.
    Object localObject1 = localValueInstantiator.createUsingDefault(paramDeserializationContext);
    paramJsonParser.setCurrentValue(localObject1);
    int i = arrayOfSettableBeanProperty.length;
    for (;;)
    {
      if (paramJsonParser.nextToken() == JsonToken.END_ARRAY) {
        return localObject1;
      }
      if (j == i) {
        break;
      }
      SettableBeanProperty localSettableBeanProperty3 = arrayOfSettableBeanProperty[j];
      if (localSettableBeanProperty3 == null)
      {
        paramJsonParser.skipChildren();
      }
      else
      {
        try
        {
          localSettableBeanProperty3.deserializeAndSet(paramJsonParser, paramDeserializationContext, localObject1);
        }
        catch (Exception localException2)
        {
          wrapAndThrow(localException2, localObject1, localSettableBeanProperty3._propName._simpleName, paramDeserializationContext);
          throw null;
        }
      }
      j++;
    }
    // Same extra-element rule as the other path, with i as the reported property count.
    if ((!bool2) && (paramDeserializationContext.isEnabled(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)))
    {
      paramDeserializationContext.reportWrongNumberOfProperties(this, JsonToken.END_ARRAY, "Unexpected JSON values; expected at most %d properties (in JSON Array)", new Object[] { Integer.valueOf(i) });
      throw null;
    }
    do
    {
      paramJsonParser.skipChildren();
    } while (paramJsonParser.nextToken() != JsonToken.END_ARRAY);
    return localObject1;
  }
  
  /**
   * Fills an existing object instead of creating one, using the same positional loop and
   * extra-element handling as deserialize, with injectables applied first. The target becomes the
   * parser's current value even before the START_ARRAY check.
   */
  @Override
  public final Object deserializeInto(JsonParser paramJsonParser, DeserializationContext paramDeserializationContext, Object paramObject)
  {
    paramJsonParser.setCurrentValue(paramObject);
    if (!paramJsonParser.isExpectedStartArrayToken())
    {
      reportNonArrayInput(paramDeserializationContext, paramJsonParser);
      throw null;
    }
    if (_injectables != null) {
      injectValues(paramDeserializationContext);
    }
    SettableBeanProperty[] arrayOfSettableBeanProperty = _orderedProperties;
    int k = arrayOfSettableBeanProperty.length;
    int i = 0;
    for (;;)
    {
      if (paramJsonParser.nextToken() == JsonToken.END_ARRAY) {
        return paramObject;
      }
      if (i == k) {
        break;
      }
      SettableBeanProperty localSettableBeanProperty = arrayOfSettableBeanProperty[i];
      if (localSettableBeanProperty == null)
      {
        paramJsonParser.skipChildren();
      }
      else
      {
        try
        {
          localSettableBeanProperty.deserializeAndSet(paramJsonParser, paramDeserializationContext, paramObject);
        }
        catch (Exception localException)
        {
          wrapAndThrow(localException, paramObject, localSettableBeanProperty._propName._simpleName, paramDeserializationContext);
          throw null;
        }
      }
      i++;
    }
    if ((!_ignoreAllUnknown) && (paramDeserializationContext.isEnabled(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)))
    {
      paramDeserializationContext.reportWrongNumberOfProperties(this, JsonToken.END_ARRAY, "Unexpected JSON values; expected at most %d properties (in JSON Array)", new Object[] { Integer.valueOf(k) });
      throw null;
    }
    do
    {
      paramJsonParser.skipChildren();
    } while (paramJsonParser.nextToken() != JsonToken.END_ARRAY);
    return paramObject;
  }
  
  /**
   * Each with* variant reconfigures _delegate and wraps the result again, so array handling and
   * the same _orderedProperties carry over.
   */
  @Override
  public final BeanDeserializerBase withObjectIdReader(ObjectIdReader paramObjectIdReader)
  {
    return new ArrayBeanDeserializer(_delegate.withObjectIdReader(paramObjectIdReader), _orderedProperties);
  }
  
  /**
   * Returns the delegate's unwrapping deserializer directly, so the result is not wrapped in an
   * ArrayBeanDeserializer.
   */
  @Override
  public final JsonDeserializer unwrappingDeserializer(NameTransformer paramNameTransformer)
  {
    return _delegate.unwrappingDeserializer(paramNameTransformer);
  }
  
  @Override
  public final BeanDeserializerBase withByNameInclusion(Set paramSet)
  {
    return new ArrayBeanDeserializer(_delegate.withByNameInclusion(paramSet), _orderedProperties);
  }
  
  @Override
  public final BeanDeserializerBase withIgnoreAllUnknown()
  {
    return new ArrayBeanDeserializer(_delegate.withIgnoreAllUnknown(), _orderedProperties);
  }
  
  @Override
  public final BeanDeserializerBase withBeanProperties(BeanPropertyMap paramBeanPropertyMap)
  {
    return new ArrayBeanDeserializer(_delegate.withBeanProperties(paramBeanPropertyMap), _orderedProperties);
  }
  
  /**
   * Reports through reportUnexpectedToken, naming the bean class and the actual token in the
   * message.
   */
  public final void reportNonArrayInput(DeserializationContext paramDeserializationContext, JsonParser paramJsonParser)
  {
    paramDeserializationContext.reportUnexpectedToken(getValueType(paramDeserializationContext), paramJsonParser.getCurrentToken(), paramJsonParser,
        "Cannot deserialize a POJO (of type %s) from non-Array representation (token: %s): type/property designed to be serialized as JSON Array",
        _beanType._class.getName(), paramJsonParser.getCurrentToken());
    throw null;
  }
}
