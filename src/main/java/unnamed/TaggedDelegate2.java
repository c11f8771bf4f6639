package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.webkit.JsResult;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.CodedOutputStream$OutOfSpaceException;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.braintreepayments.api.AuthenticationException;
import com.braintreepayments.api.AuthorizationException;
import com.braintreepayments.api.ErrorWithResponse;
import com.braintreepayments.api.RateLimitException;
import com.braintreepayments.api.ServerException;
import com.braintreepayments.api.ServiceUnavailableException;
import com.braintreepayments.api.UnexpectedException;
import com.braintreepayments.api.UnprocessableEntityException;
import com.braintreepayments.api.UpgradeRequiredException;
import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.modules.violations.ViolationsActivity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.eclipse.jetty.io.EofException;

/**
 * One object serves many callback interfaces. `kind` picks the behaviour in methods that switch on
 * it, and `target` is the object that behaviour acts on. Methods that do not switch cast target
 * directly, so an instance must only be used through the callbacks matching the target it was
 * built with; any other cast throws ClassCastException.
 */
public class TaggedDelegate2 implements CancelCallback, CacheListener, StringConsumer, MenuCallback, ServiceCallback,
    ResultCallback2, Callback, ResponseParser, SuspendBlock, ContextAction, FutureResolver, DescriptorBuilder {

  public static final TaggedFactory SHARED_INSTANCE = new TaggedFactory(1);
  // Selects which of the merged behaviours this instance performs.
  public final int kind;
  public Object target;

  /**
   * Tags 13, 14 and 21 and the default build their own target, while tag 9 leaves target null.
   * Every other tag falls to the default and gets the composite factory, so callers needing a
   * different target must use the (int, Object) constructor.
   */
  public TaggedDelegate2(int tag) {
    kind = tag;
    switch (tag) {
      case 9:
        break;

      case 13: {
        Base64Encoder encoder = new Base64Encoder(19);

        target = encoder;
        break;
      }

      case 14: {
        target = new TypedCallbackHolder(26);
        break;
      }

      case 21: {
        // This handler is bound to the main looper, so work posted to it runs on the UI thread.
        Looper localLooper = Looper.getMainLooper();

        Handler localHandler = new Handler(localLooper);
        target = localHandler;
        break;
      }

      default: {

        ProtoRuntime runtime = ProtoRuntime.INSTANCE;

        InfoFactory factory;

        // Uses the descriptor based factory when it is on the class path, else the shared one.
        try {
          // The class is looked up by name so its absence is not fatal. A missing class, a missing
          // getInstance method, a failed invocation or a failed cast all fall back to the shared
          // factory.
          Class localClass = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");

          Object localObject = localClass.getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);

          factory = (InfoFactory) localObject;
        }
        catch (Exception localException) {
          factory = TaggedDelegate2.SHARED_INSTANCE;
        }

        // The generated factory is stored ahead of the looked-up one.
        InfoFactory[] factories = {TaggedFactory.GENERATED, factory};

        CompositeInfoFactory composite = new CompositeInfoFactory();

        composite.factories = factories;

        Charset charset = ProtoInternal.UTF_8;

        target = composite;
        break;
      }
    }
  }

  /**
   * Has no effect without a current exchange. For a CONNECT request it also records that the
   * connection's headers are complete.
   */
  public void markExchangeDone() {
    HttpExchange exchange = ((HttpReceiver) target).exchange;

    if (exchange == null)
      return;

    exchange.advanceTo(6);

    if ("CONNECT".equalsIgnoreCase(exchange.method)) {
      ((HttpReceiver) target).connection.connectHeadersComplete = true;
    }
  }

  public void markExchangeAborted() {
    HttpExchange exchange = ((HttpReceiver) target).exchange;

    if (exchange == null) {
      return;
    }

    exchange.advanceTo(7);
  }

  @Override
  public void notifyChange(String s, Object o) {
    switch (kind) {
      case 4: {
        CardPaymentMethodFragment fragment = (CardPaymentMethodFragment) target;
        fragment.inputChanged = true;
        fragment.updateSaveButtonState();
        break;
      }
      case 5: {
        EChequePaymentMethodFragment fragment = (EChequePaymentMethodFragment) target;
        fragment.inputChanged = true;
        fragment.refreshSaveButton();
        break;
      }
      default: {
        DetailsFormFragment fragment = (DetailsFormFragment) target;
        fragment.selectedValue = o != null ? o.toString() : null;
        DetailsFormFragment.updateSaveButton(fragment);
        break;
      }
    }
  }

  /**
   * Headers are dropped when there is no exchange. Values of headers classified as 1 are
   * remembered before the header is forwarded.
   */
  public void recordExchange(HttpToken name, HttpToken value) {
    HttpExchange exchange = ((HttpReceiver) target).exchange;

    if (exchange != null) {
      if (HeaderLookup.INSTANCE.classify(name) == 1) {
        HeaderRegistry.INSTANCE.remember(value);
      }

      exchange.responseHandler.onHeader(name, value);
    }
  }

  @Override
  public Object runSuspending(ValueSink sink, ResumeHandle resumeHandle) {

    // The suspension marker must be passed back unchanged so the caller suspends too. Any other
    // outcome is collapsed to Unit.
    Object outcome = ((ConfirmationCallback) target).runSuspending(new MappedCollector(0, sink), resumeHandle);

    if (outcome == SuspendState.COROUTINE_SUSPENDED) {
      return outcome;
    }
    return UnitResult.INSTANCE;
  }

  /**
   * With no exchange there is nobody to hand the response to, so the endpoint is closed instead. A
   * status of 100 or 102 swaps in an interim handler before onStatus runs, so that handler, not
   * the regular one, receives the status. A 200 answer to a CONNECT request (matched
   * case-insensitively) marks the tunnel as established. The status is stored on the receiver
   * before the handler is notified, and the exchange is advanced only after that.
   */
  public void handleResponse(HttpToken version, int status, HttpToken reason) {
    HttpExchange exchange = ((HttpReceiver) target).exchange;

    if (exchange == null) {
      HttpReceiver.LOG.debug("No exchange for response");
      ((HttpReceiver) target).endPoint.close();
      return;
    }

    if (status != 100 && status != 102) {
      if (status == 200 && "CONNECT".equalsIgnoreCase(exchange.method)) {
        ((HttpReceiver) target).connection.tunnelEstablished = true;
      }
    } else {
      // Interim responses are handled by a dedicated handler.
      exchange.responseHandler = new InterimResponseHandler((HttpReceiver) target, exchange);
    }

    HttpVersions.CURRENT.equals(version);

    ((HttpReceiver) target).status = status;

    exchange.responseHandler.onStatus(version, status, reason);

    exchange.advanceTo(5);
  }

  public Object renderClass(ClassDecl klass, Object object) {
    UnitResult result = null;

    switch (kind) {
      case 19:
        break;
      default: {
        StringBuilder builder = (StringBuilder) object;
        DescriptorPrinter delegate = (DescriptorPrinter) target;
        RendererOptions options = delegate.options;

        // Enum entries skip visibility and the whole section that follows the name: type
        // parameters, constructor and supertypes.
        boolean isInEnumEntry = klass.getKind() == DeclarationKind.ENUM_ENTRY;
        if (!delegate.startFromName()) {
          List annotations = klass.getContextReceivers();
          delegate.renderContextReceivers(builder, annotations);

          delegate.renderAnnotations(builder, klass, null);

          if (!isInEnumEntry) {
            delegate.renderVisibility(klass.getVisibility(), builder);
          }
          // Modality is left out where the kind already implies it. An interface is never shown as
          // "abstract interface", and a singleton kind is never shown as "final object".
          if ((klass.getKind() != DeclarationKind.INTERFACE || klass.getModality() != ModalityLevel.ABSTRACT)
              && (!klass.getKind().isSingleton() || klass.getModality() != ModalityLevel.FINAL)) {
            ModalityLevel modality = klass.getModality();
            delegate.renderModality(modality, builder, DescriptorPrinter.implicitModality(klass));
          }
          delegate.renderMemberModifiers(klass, builder);
          delegate.renderModifier("inner", builder, delegate.modifiers().contains(ModifierOption.INNER)
              && klass.isInner());

          delegate.renderModifier("data", builder, delegate.modifiers().contains(ModifierOption.DATA)
              && klass.isData());

          delegate.renderModifier("inline", builder, delegate.modifiers().contains(ModifierOption.INLINE)
              && klass.isInline());

          delegate.renderModifier("value", builder, delegate.modifiers().contains(ModifierOption.VALUE)
              && klass.isValue());

          delegate.renderModifier("fun", builder, delegate.modifiers().contains(ModifierOption.FUN)
              && klass.isFun());

          String s;
          if (klass.isCompanionObject()) {
            s = "companion object";
          } else {
            switch (klass.getKind()) {
              case CLASS:
                s = "class";
                break;
              case INTERFACE:
                s = "interface";
                break;
              case ENUM_CLASS:
                s = "enum class";
                break;
              case OBJECT:
                s = "object";
                break;
              case ANNOTATION_CLASS:
                s = "annotation class";
                break;
              case ENUM_ENTRY:
                s = "enum entry";
                break;
              default:
                // An unlisted kind goes to noMatch. If that returns, the method returns null
                // instead of Unit and appends no keyword.
                BranchErrors.noMatch();
                return result;
            }
          }
          builder.append(delegate.renderKeyword(s));
        }

        // A companion object shows its name only in verbose mode or when the name is not the
        // default companion name. With renderCompanionObjectName set, " of <container>" is added
        // as well.
        if (!DescriptorChecks.isCompanionObject(klass)) {
          if (!delegate.startFromName()) {
            DescriptorPrinter.appendSpaceIfNeeded(builder);
          }
          delegate.renderDeclarationName(klass, builder, true);
        } else {
          if ((Boolean) options.renderCompanionObjectName.value) {
            if (delegate.startFromName()) {
              builder.append("companion object");
            }

            DescriptorPrinter.appendSpaceIfNeeded(builder);
            NamedDeclaration superClass = klass.getContainingDeclaration();
            if (superClass != null) {
              builder.append("of ");
              Identifier superName = superClass.getName();
              builder.append(delegate.renderName(superName, false));
            }
          }
          if (delegate.isVerbose() || !Checks.areEqual(klass.getName(), ReservedNames.COMPANION_DEFAULT)) {
            if (!delegate.startFromName()) {
              DescriptorPrinter.appendSpaceIfNeeded(builder);
            }

            Identifier className = klass.getName();
            builder.append(delegate.renderName(className, true));
          }
        }

        if (!isInEnumEntry) {
          List typeParameters = klass.getDeclaredTypeParameters();
          delegate.renderTypeParameters(builder, typeParameters, false);
          delegate.renderCapturedTypeParameters(klass, builder);

          if (!klass.getKind().isSingleton()) {
            if ((Boolean) options.classWithPrimaryConstructor.value) {
              ConstructorDecl prim = klass.getPrimaryConstructor();

              if (prim != null) {
                builder.append(" ");
                delegate.renderAnnotations(builder, prim, null);
                delegate.renderVisibility(prim.getVisibility(), builder);
                builder.append(delegate.renderKeyword("constructor"));
                List constants = prim.getValueParameters();
                delegate.renderValueParameters(builder, constants, prim.hasStableParameterNames());
              }
            }
          }

          if (!(Boolean) options.withoutSuperTypes.value && !BuiltInTypes.isNothing(klass.getDefaultType())) {
            Collection superTypes = klass.getTypeConstructor().getSupertypes();
            // The supertype list is omitted when it is empty or when it holds only Any or Any?. It
            // is also skipped for the Nothing type and when withoutSuperTypes is set. A class
            // whose only supertype is Any therefore renders without ": Any".
            if (!superTypes.isEmpty()
                && (superTypes.size() != 1 || !BuiltInTypes.isAnyOrNullableAny((TypeRef) superTypes.iterator().next()))) {
              DescriptorPrinter.appendSpaceIfNeeded(builder);
              builder.append(": ");
              CollectionJoins.joinTo(superTypes, builder, ", ", null, null, new RendererFunction(delegate, 1), 60);
            }
          }

          delegate.renderWhereSuffix(builder, typeParameters);
        }

        result = UnitResult.INSTANCE;
        break;
      }
    }
    return result;
  }

  public Object renderConstructorDescriptor(ConstructorDecl constructorDescriptor, Object object) {
    switch (kind) {
      case 19:
        return renderDescriptor(constructorDescriptor, object);
      default: {

        boolean isPrimary = constructorDescriptor.isPrimary;
        StringBuilder builder = (StringBuilder) object;
        DescriptorPrinter delegate = (DescriptorPrinter) target;

        delegate.renderAnnotations(builder, constructorDescriptor, null);

        RendererOptions artigo = delegate.options;

        boolean hasModifier;
        // Visibility is not printed for constructors of sealed classes unless
        // renderDefaultVisibility is set. When it is skipped, hasModifier stays false.
        if ((Boolean) artigo.renderDefaultVisibility.value
            || constructorDescriptor.getConstructedClass().getModality() != ModalityLevel.SEALED) {
          hasModifier = delegate.renderVisibility(constructorDescriptor.getVisibility(), builder);
        } else {
          hasModifier = false;
        }

        delegate.renderMemberKind(constructorDescriptor, builder);

        // The "constructor" keyword is needed for secondary constructors and after a printed
        // modifier. A primary constructor with no visibility printed, and with the option off,
        // gets only its parameter list.
        boolean hasWindUp = (Boolean) artigo.renderConstructorKeyword.value || !isPrimary || hasModifier;

        if (hasWindUp) {
          builder.append(delegate.renderKeyword("constructor"));
        }

        ClassDecl klass = constructorDescriptor.getContainingClass();

        if ((Boolean) artigo.secondaryConstructorsAsPrimary.value) {
          if (hasWindUp) {
            builder.append(" ");
          }
          delegate.renderDeclarationName(klass, builder, true);
          delegate.renderTypeParameters(builder, constructorDescriptor.getTypeParameters(), false);
        }

        List constants = constructorDescriptor.getValueParameters();
        delegate.renderValueParameters(builder, constants, constructorDescriptor.hasStableParameterNames());

        if ((Boolean) artigo.renderConstructorDelegation.value && !isPrimary) {
          CallableDecl primary = klass.getPrimaryConstructor();

          // Appends " : this(...)" with one entry per required parameter of the primary
          // constructor. A primary of (a, b with a default, vararg c) gives one entry, and nothing
          // is appended when every parameter has a default or is a vararg.
          if (primary != null) {
            Iterable source = primary.getValueParameters();

            // Only parameters without default value or vararg need an argument.
            ArrayList taged = new ArrayList<>();
            for (Object item : source) {
              ValueParam parameter = (ValueParam) item;
              if (!parameter.declaresDefaultValue() && parameter.varargElementType == null) {
                taged.add(item);
              }
            }

            if (!taged.isEmpty()) {
              builder.append(" : ");
              builder.append(delegate.renderKeyword("this"));
              builder.append(CollectionJoins.joinToString(taged, ", ", "(", ")", RenderLambdas.EMPTY_ARGUMENT, 24));
            }
          }
        }

        if ((Boolean) artigo.secondaryConstructorsAsPrimary.value) {
          delegate.renderWhereSuffix(builder, constructorDescriptor.getTypeParameters());
        }

        return UnitResult.INSTANCE;
      }
    }
  }

  public Object renderDescriptor(FunctionDecl descriptor, Object object) {
    switch (kind) {
      case 19: {
        UnitResult unit = (UnitResult) object;
        // In kind 19 the descriptor is wrapped in a function reference instead of being rendered,
        // and the argument is not used.
        return new FunctionRef((DeclarationContainer) target, descriptor);
      }
      default:
        StringBuilder builder = (StringBuilder) object;
        renderFunction(descriptor, builder);
        return UnitResult.INSTANCE;
    }
  }

  public void renderFunction(FunctionDecl function, StringBuilder builder) {
    DescriptorPrinter delegate = (DescriptorPrinter) target;
    RendererOptions artigo = delegate.options;

    // startFromName skips everything before the name, including "fun", the type parameters and the
    // receiver.
    if (!delegate.startFromName()) {

      // startFromDeclarationKeyword keeps "fun" onward but drops annotations, visibility and
      // modifiers.
      if (!(Boolean) artigo.startFromDeclarationKeyword.value) {

        List annotations = function.getContextReceivers();
        delegate.renderContextReceivers(builder, annotations);

        delegate.renderAnnotations(builder, function, null);

        delegate.renderVisibility(function.getVisibility(), builder);

        delegate.renderModalityForCallable(function, builder);

        if ((Boolean) artigo.includeAdditionalModifiers.value) {
          delegate.renderMemberModifiers(function, builder);
        }

        delegate.renderOverride(function, builder);

        if ((Boolean) artigo.includeAdditionalModifiers.value) {

          // "operator" is shown unless an overridden function already has it.
          boolean isOperator = false;
          if (function.isOperator()) {
            Collection overridenLst = function.getOverridden();
            boolean overriddenHasModifier = false;
            Iterator iterator = overridenLst.iterator();
            while (iterator.hasNext()) {
              if (((FunctionDecl) iterator.next()).isOperator()) {
                overriddenHasModifier = true;
                break;
              }
            }
            // An operator override is shown without "operator" when an overridden function already
            // declares it. alwaysRenderModifiers forces the modifier back on.
            isOperator = !overriddenHasModifier || (Boolean) artigo.alwaysRenderModifiers.value;
          }

          // "infix" follows the same rule.
          boolean isInfix = false;
          if (function.isInfix()) {
            Collection overridenLst = function.getOverridden();
            boolean overriddenHasModifier = false;
            Iterator iterator = overridenLst.iterator();
            while (iterator.hasNext()) {
              if (((FunctionDecl) iterator.next()).isInfix()) {
                overriddenHasModifier = true;
                break;
              }
            }
            isInfix = !overriddenHasModifier || (Boolean) artigo.alwaysRenderModifiers.value;
          }

          delegate.renderModifier("tailrec", builder,
                  function.isTailrec());

          delegate.renderModifier("suspend", builder,
                  function.isSuspend());

          delegate.renderModifier("inline", builder,
                  function.isInline());

          delegate.renderModifier("infix", builder,
                  isInfix);

          delegate.renderModifier("operator", builder,
                  isOperator);
        } else {
          delegate.renderModifier("suspend", builder,
                  function.isSuspend());
        }

        delegate.renderMemberKind(function, builder);
        if (delegate.isVerbose()) {
          if (function.isHiddenToOvercomeSignatureClash()) {
            builder.append("/*isHiddenToOvercomeSignatureClash*/ ");
          }
          if (function.isHiddenForResolutionEverywhereBesideSupercalls()) {
            builder.append(
                    "/*isHiddenForResolutionEverywhereBesideSupercalls*/ ");
          }
        }
      }

      builder.append(delegate.renderKeyword("fun"));
      builder.append(" ");

      List typeParameters = function.getTypeParameters();

      delegate.renderTypeParameters(builder, typeParameters, true);

      delegate.renderReceiver(function, builder);
    }

    delegate.renderDeclarationName(function, builder, true);

    List valueParameter = function.getValueParameters();

    delegate.renderValueParameters(builder, valueParameter,
            function.hasStableParameterNames());

    delegate.renderReceiverAfterName(function, builder);

    TypeRef returnType = function.getReturnType();

    // withoutReturnType drops the return type entirely. With unitReturnType off, a Unit return
    // type is omitted and a null one prints nothing. With it on, every return type is printed, and
    // a null one prints as "[NULL]".
    if (!(Boolean) artigo.withoutReturnType.value) {
      if (!(Boolean) artigo.unitReturnType.value && returnType != null) {
        Identifier rootName = BuiltInTypes.ROOT_NAME;
        if (!BuiltInTypes.isConstructedFrom(returnType, KnownNames.UNIT)) {
          builder.append(": ");
          builder.append(returnType == null ? "[NULL]" : delegate.renderType(returnType));
        }
      } else {
        builder.append(": ");
        builder.append(returnType == null ? "[NULL]" : delegate.renderType(returnType));
      }
    }

    List typeParameters = function.getTypeParameters();

    delegate.renderWhereSuffix(builder, typeParameters);
  }

  /**
   * Kind 12 unchecks the fingerprint switch. Kind 16 resets the email switch and disables the
   * delivery dropdown. Kind 24 navigates to violations when an activity is present. The default
   * confirms a pending JsResult, if any, and dismisses the dialog.
   */
  @Override
  public void onDialogCancel(DialogInterface dialog) {
    switch (kind) {
      case 12: {
        BiometricsFragment fragment = (BiometricsFragment) target;
        CompoundButton s = fragment.fingerprintSwitch;

        if (s != null) {
          s.setChecked(false);
        }
        break;
      }
      case 16: {
        CommunicationPreferencesFragment fragment = (CommunicationPreferencesFragment) target;
        CompoundButton s = fragment.switchEmail;

        // Missing views fail here through throwUninitialized.
        if (s == null) {
          Checks.throwUninitialized("switchEmail");
          throw null;
        }
        s.setChecked(false);
        s = fragment.switchEmail;

        if (s == null) {
          Checks.throwUninitialized("switchEmail");
          throw null;
        }
        // The new listener is installed only after the switch has been unchecked, so this reset
        // reaches the previous listener and not the new one.
        s.setOnCheckedChangeListener(new SettingsSwitchListener(fragment));

        CMDropDownView d = fragment.stmtDeliveryDD;

        if (d == null) {
          Checks.throwUninitialized("stmtDeliveryDD");
          throw null;
        }
        d.onDisable();
        break;
      }
      case 24: {
        BaseActivity s = ((ParkingProgramFragment) target).getMActivity();

        if (s == null) return;
        s.navigateTo(null, ViolationsActivity.class);
        break;
      }
      default: {
        JsResult result = (JsResult) target;
        if (result != null) {
          result.confirm();
        }
        dialog.dismiss();
      }
    }
  }

  public void renderDeclarationPrefix(AccessorDecl declaration, StringBuilder builder, String keyword) {
    DescriptorPrinter delegate = (DescriptorPrinter) target;
    OptionDelegate declarationPrefixCheckRequired = delegate.options.propertyAccessorRenderingPolicy;

    AccessorRenderPolicy action = (AccessorRenderPolicy) declarationPrefixCheckRequired.value;

    // PRETTY renders as "<keyword> for <property>", DEBUG renders the accessor as a full function,
    // and NONE appends nothing.
    switch (action) {
      case PRETTY: {

        delegate.renderMemberModifiers(declaration, builder);

        builder.append(keyword.concat(" for "));

        PropertyInfo declarationClass = declaration.getCorrespondingProperty();
        DescriptorPrinter.renderProperty(delegate, declarationClass, builder);
        break;
      }

      case DEBUG:
        renderFunction(declaration, builder);
        break;

      case NONE:
        break;

      default:
        BranchErrors.noMatch();
    }
  }

  public Object createPropertyRenderer(PropertyDecl property, Object object) {
    switch (kind) {
      case 19: {
        UnitResult unit = (UnitResult) object;
        DeclarationContainer codeStylePromise = (DeclarationContainer) target;

        Collection ti = property.getContextReceivers();

        // -1 marks context receivers, otherwise the number of receivers.
        int type;
        if (!ti.isEmpty())
          type = -1;
        else
          type = (property.dispatchReceiver != null ? 1 : 0)
                  + (property.extensionReceiver != null ? 1 : 0);

        // var properties get the mutable variants. Context receivers take precedence over the
        // receiver count, which ranges from 0 to 2.
        if (property.isVar) {
          if (type == -1)
            return new MutablePropertyWithContext(codeStylePromise, property);
          if (type == 0)
            return new MutableProperty0Ref(codeStylePromise, property);
          if (type == 1)
            return new MutableProperty1Ref(codeStylePromise, property);
          if (type == 2)
            return new MutableProperty2Ref(codeStylePromise, property);
        } else {
          if (type == -1)
            return new PropertyWithContext(codeStylePromise, property);
          if (type == 0)
            return new Property0Ref(codeStylePromise, property);
          if (type == 1)
            return new Property1Ref(codeStylePromise, property);
          if (type == 2)
            return new Property2Ref(codeStylePromise, property);
        }

        ArgumentErrors.fail("Unsupported property: ", property);
        return null;
      }
      default: {
        StringBuilder sb = (StringBuilder) object;
        DescriptorPrinter.renderProperty((DescriptorPrinter) target, property, sb);
        return UnitResult.INSTANCE;
      }
    }
  }

  public void writeMessage(int fieldNumber, ByteChunk chunk) {
    ((ProtoOutput) target).writeBytes(fieldNumber, chunk);
  }

  /**
   * The group body is written through output.wrapper, which the ProtoOutput constructor here
   * points back to the wrapping instance.
   */
  public void writeGroup(int fieldNumber, Object o, MessageSchema schema) throws CodedOutputStream$OutOfSpaceException {
    ProtoOutput output = (ProtoOutput) target;
    androidx.datastore.preferences.protobuf.a message = (androidx.datastore.preferences.protobuf.a) o;

    // Tag 3 starts and tag 4 ends the group.
    output.writeTag(fieldNumber, 3);
    schema.writeTo(output.wrapper, message);
    output.writeTag(fieldNumber, 4);
  }

  /**
   * These builder steps ignore their arguments and return this. build() returns target unchanged.
   */
  @Override
  public DescriptorBuilder withContext(OwnerDecl w) {
    return this;
  }

  @Override
  public DescriptorBuilder withTypes(List list) {
    return this;
  }

  @Override
  public FunctionDecl build() {
    return (FunctionImpl) target;
  }

  @Override
  public void onWindowChanged(MenuModel menu, boolean isExpanded) {
    ActionBarMenuHost toolbarActionBar = (ActionBarMenuHost) target;

    toolbarActionBar.closePanel(menu);
  }

  @Override
  public String fetchResponseBody(int responseCode, HttpURLConnection connection)
      throws AuthenticationException, AuthorizationException, ErrorWithResponse, RateLimitException,
      ServerException, ServiceUnavailableException, UnexpectedException, UpgradeRequiredException, IOException {

    // An AuthorizationException is rethrown with the body of a 403 ErrorWithResponse built from
    // its message. A 422 becomes an ErrorWithResponse. All other exceptions propagate unchanged.
    try {
      String body = ((ResponseParser) target).fetchResponseBody(responseCode, connection);
      return body;
    } catch (AuthorizationException fromException) {
      String subBody = new ErrorWithResponse(403, fromException.getMessage()).b;
      throw new AuthorizationException(subBody);
    } catch (UnprocessableEntityException fromException) {
      throw new ErrorWithResponse(422, fromException.getMessage());
    }
  }

  @Override
  public void accept(String str) {
    CardEntryFragment fragment = (CardEntryFragment) target;
    // An empty string means no card number has been entered. The error text is cleared on every
    // change, and a null string throws.
    fragment.cardNumberEntered = str.length() > 0;
    TextView tv = fragment.tvCardNumberError;

    if (tv == null) {
      Checks.throwUninitialized("tvCardNumberError");
      throw null;
    }
    tv.setText("");
    fragment.updateSaveButtonState();
  }

  @Override
  public DescriptorBuilder withAnnotations(AnnotationSet annotations) {
    return this;
  }

  @Override
  public void onDialogDismissedNavigate(DialogInterface dialog) {
    dialog.dismiss();
    // The dialog is dismissed first. The host activity is assumed to be a MainActivity, and the
    // cast fails otherwise.
    FragmentActivity host = ((VehiclePromptFragment) target).getActivity();

    ((MainActivity) host).showFragment(new VehiclesFragment(), "VehiclesFragment", true);
  }

  @Override
  public Type getType() {
    return (Type) target;
  }

  @Override
  public DescriptorBuilder withSelf() {
    return this;
  }

  @Override
  public Object attachCompleter(CompletionHandle handle) {
    // Cancelling the handle reaches the returned future through the registered action.
    HandleFuture future = new HandleFuture(handle);
    handle.addCancelAction(new TaggedAction(17, future));
    return future;
  }

  @Override
  public DescriptorBuilder withNothing() {
    return this;
  }

  @Override
  public DescriptorBuilder withNullable() {
    return this;
  }

  @Override
  public DescriptorBuilder withFqName(VisibilityLevel visibility) {
    return this;
  }

  @Override
  public DescriptorBuilder withPlain() {
    return this;
  }

  @Override
  public DescriptorBuilder withModality(ModalityLevel modality) {
    return this;
  }

  @Override
  public DescriptorBuilder withVisibility(AccessLevel accessLevel) {
    return this;
  }

  @Override
  public DescriptorBuilder withDefault() {
    return this;
  }

  @Override
  public void onConnectionReported(ConnectionOutcome outcome) {
    // Only error code 0 counts as success. Failures are dropped when no listener is set.
    boolean succeeded = outcome.errorCode == 0;
    ServiceClient client = (ServiceClient) target;
    if (succeeded) {
      client.requestService(null, client.getScopes());
      return;
    }
    FailureListener listener = client.failureListener;
    if (listener != null) {
      listener.onFailed(outcome);
    }
  }

  @Override
  public DescriptorBuilder withReturnType(TypeRef returnType) {
    return this;
  }

  @Override
  public DescriptorBuilder withFlexible() {
    return this;
  }

  @Override
  public DescriptorBuilder withClassifier(NamedDeclaration classifier) {
    return this;
  }

  @Override
  public DescriptorBuilder withName(Identifier name) {
    return this;
  }

  @Override
  public boolean onMenuOpened(MenuModel menu) {
    ActionBarMenuHost toolbarActionBar = (ActionBarMenuHost) target;
    Window.Callback callback = toolbarActionBar.toolbarWrapper.getCallback();

    if (callback != null) {
      // The method always returns true, whether or not a window callback is present.
      callback.onMenuOpened(108, menu);
    }

    return true;
  }

  @Override
  public void onResult(Object resultCode) {
    switch (kind) {
      case 11: {

        Boolean confirmed = (Boolean) resultCode;
        PromptFragment arg = (PromptFragment) target;

        // Only a true result acts. The client is notified through its executor, with a fallback
        // executor when none is set. The cancel state is created on first use and then set to
        // false.
        if (confirmed) {

          arg.handleCancel();
          PromptViewModel listBindery = arg.viewModel;

          if (listBindery.notifyClient) {
            Executor executor = listBindery.clientExecutor;

            if (executor == null) {
              executor = new TaggedExecutor(2);
            }

            executor.execute(new TaggedTask(2, arg));
          }

          PromptViewModel model = arg.viewModel;

          if (model.cancelState == null) {
            model.cancelState = new LiveState();
          }

          PromptViewModel.updateValue(model.cancelState, Boolean.FALSE);
        }
        break;
      }

      default: {
        ViewOwner owner = (ViewOwner) resultCode;
        DialogFragment arg = (DialogFragment) target;

        // The fragment's view becomes the dialog content only when it shows as a dialog and an
        // owner is given. A view that already has a parent fails, since an Android view can have
        // only one parent.
        if (owner != null && arg.mShowsDialog) {
          View localView = arg.requireView();

          if (localView.getParent() == null) {
            if (arg.mDialog != null) {
              if (FragmentManager.isLoggingEnabled(3)) {
                Objects.toString(arg.mDialog);
              }

              arg.mDialog.setContentView(localView);
            }
          } else {
            StateErrors.fail("DialogFragment can not be attached to a container view");
          }
        }
        break;
      }
    }
  }

  @Override
  public DescriptorBuilder withEmpty() {
    return this;
  }

  /**
   * Does nothing when there is no exchange or it is already terminated. The handler hears about
   * the early EOF only when advanceTo returns true, so a refused transition never produces a
   * notification.
   */
  public void checkEarlyEof() {
    HttpExchange exchange = ((HttpReceiver) target).exchange;
    if (exchange == null) {
      return;
    }

    boolean closed = exchange.isTerminated();

    if (closed) {
      return;
    }

    int endExchange = 9;

    boolean advanced = exchange.advanceTo(endExchange);

    if (!advanced) {
      return;
    }

    exchange.responseHandler.onEarlyEof(new EofException("early EOF"));
  }

  /**
   * A null client is rejected here instead of at the first callback.
   */
  public TaggedDelegate2(ServiceClient byteOrder) {
    kind = 10;

    Objects.requireNonNull(byteOrder);
    target = byteOrder;
  }

  public TaggedDelegate2(DeclarationContainer codeStylePromise) {
    kind = 19;

    target = codeStylePromise;
  }

  /**
   * The output's wrapper is set to this instance, and writeGroup hands that wrapper to the schema.
   */
  public TaggedDelegate2(ProtoOutput y) {
    kind = 15;

    ProtoInternal.checkNotNull("output", y);
    target = y;
    y.wrapper = this;
  }

  /**
   * The target's type must match what the methods for this kind cast it to.
   */
  public TaggedDelegate2(int kind, Object obj) {
    this.kind = kind;
    target = obj;
  }

  public TaggedDelegate2(EditText passwordText) {
    kind = 26;

    target = new ConfirmationCallback(passwordText);
  }
}
