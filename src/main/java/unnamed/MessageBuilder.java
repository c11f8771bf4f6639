/*
 * Accumulates fields for one of two protobuf message kinds, chosen by builderType at construction:
 * 0 builds JvmPropertySignatureProto from five signature parts, and any other value builds
 * TriggerRule from a behavior, a condition list, a condition, a frequency and a conclusion. The
 * factory methods seed each mode with its defaults. The mergeFrom overloads fold messages in
 * through mergeFirst or mergeSecond, and buildPartialFirst or buildPartialSecond copies the parts
 * into a new message. bitField records which parts were set, except that in TriggerRule mode bit 2
 * marks that part2 is a list this builder owns and may append to.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class MessageBuilder extends MessageType implements MessageOrBuilder {
    /**
     * Selects the branch of every switch below: 0 means JvmPropertySignatureProto, anything else
     * means TriggerRule.
     */
    public final int builderType;

    /**
     * Presence bits for part1 to part5 (1, 2, 4, 8, 16), except that in TriggerRule mode bit 2
     * says part2 is an owned mutable list.
     */
    public int bitField;

    /**
     * Loosely typed so that either mode can store its parts here; each use casts to the type its
     * mode expects, so a mismatch fails with ClassCastException.
     */
    public Serializable part1;
    public Object part2;
    public AbstractMessage part3;
    public Serializable part4;
    public Serializable part5;

    public MessageBuilder(int builderType) {
        this.builderType = builderType;
    }

    /**
     * Starts with bitField 0, so every part holds a default instance that is not yet marked
     * present.
     */
    public static MessageBuilder createDefaultBuilder() {
        MessageBuilder builder = new MessageBuilder(0);
        builder.part1 = JvmFieldSignatureProto.DEFAULT_INSTANCE;
        builder.part2 = JvmMethodSignatureProto.DEFAULT_INSTANCE;
        builder.part3 = JvmMethodSignatureProto.DEFAULT_INSTANCE;
        builder.part4 = JvmMethodSignatureProto.DEFAULT_INSTANCE;
        builder.part5 = JvmMethodSignatureProto.DEFAULT_INSTANCE;
        return builder;
    }

    /**
     * part2 begins as the immutable empty list with bit 2 clear; mergeSecond replaces an empty
     * list rather than appending to it, so this list is never mutated.
     */
    public static MessageBuilder createAlternateBuilder() {
        MessageBuilder builder = new MessageBuilder(1);
        builder.part1 = TriggerBehavior.RETURNS_CONSTANT;
        builder.part2 = Collections.EMPTY_LIST;
        builder.part3 = Condition.DEFAULT_INSTANCE;
        builder.part4 = Frequency.AT_MOST_ONCE;
        builder.part5 = Conclusion.CONCLUSION_CONDITION;
        return builder;
    }

    @Override
    public final Object clone() {
        // Copies by building a message from the current state and merging it into a fresh builder
        // of the same mode. In TriggerRule mode buildPartialSecond also freezes this builder's
        // list, so both builders then share it until one of them appends, and that append copies
        // it first.
        switch (this.builderType) {
            case 0: {
                MessageBuilder builder = createDefaultBuilder();
                builder.mergeFirst(buildPartialFirst());
                return builder;
            }

            default: {
                MessageBuilder builder = createAlternateBuilder();
                builder.mergeSecond(buildPartialSecond());
                return builder;
            }
        }
    }

    @Override
    public final Message2 build() {
        switch (this.builderType) {
            case 0: {
                JvmPropertySignatureProto message = buildPartialFirst();
                message.isInitialized();
                return message;
            }

            default: {
                TriggerRule message = buildPartialSecond();
                if (!message.isInitialized()) {
                    throw new UninitializedMessageException();
                }
                return message;
            }
        }
    }

    public JvmPropertySignatureProto buildPartialFirst() {
        // Each part is copied whether or not its bit is set; the bits only decide presence in the
        // message, one for one.
        JvmPropertySignatureProto message = new JvmPropertySignatureProto(this);
        int bitField0 = this.bitField;
        int bitField = 0;
        if ((bitField0 & 1) == 1) {
            bitField |= 1;
        }
        message.part1 = (JvmFieldSignatureProto) this.part1;
        if ((bitField0 & 2) == 2) {
            bitField |= 2;
        }
        message.part2 = (JvmMethodSignatureProto) this.part2;
        if ((bitField0 & 4) == 4) {
            bitField |= 4;
        }
        message.part3 = (JvmMethodSignatureProto) this.part3;
        if ((bitField0 & 8) == 8) {
            bitField |= 8;
        }
        message.part4 = (JvmMethodSignatureProto) this.part4;
        if ((bitField0 & 16) == 16) {
            bitField |= 16;
        }
        message.part5 = (JvmMethodSignatureProto) this.part5;
        message.bitField0 = bitField;
        return message;
    }

    public TriggerRule buildPartialSecond() {
        TriggerRule message = new TriggerRule(this);
        // Snapshot of the bits taken before the list step below clears bit 2 on this builder.
        int bitField0 = this.bitField;
        int bitField = 0;
        if ((bitField0 & 1) == 1) {
            bitField |= 1;
        }
        message.behavior = (TriggerBehavior) this.part1;
        // Freezing hands the list to the message and drops this builder's ownership, so a later
        // append in mergeSecond makes a new ArrayList instead of changing the built message.
        if ((this.bitField & 2) == 2) {
            this.part2 = Collections.unmodifiableList((List) this.part2);
            this.bitField &= ~2;
        }
        message.conditions = (List) this.part2;
        // The list has no presence bit in the message, so builder bits 4, 8 and 16 shift down to
        // 2, 4 and 8; for example, builder bits 21 (1|4|16) become message bits 11 (1|2|8).
        if ((bitField0 & 4) == 4) {
            bitField |= 2;
        }
        message.condition = (Condition) this.part3;
        if ((bitField0 & 8) == 8) {
            bitField |= 4;
        }
        message.frequency = (Frequency) this.part4;
        if ((bitField0 & 16) == 16) {
            bitField |= 8;
        }
        message.conclusion = (Conclusion) this.part5;
        message.bitField0 = bitField;
        return message;
    }

    @Override
    public final MessageType mergeFrom(w90 input, KeyedCache registry) {
        switch (this.builderType) {
            case 0: {
                JvmPropertySignatureProto property = null;
                try {
                    // getClass() throws NullPointerException if PARSER is null, before any input
                    // is read.
                    JvmPropertySignatureProto.PARSER.getClass();
                    property = new JvmPropertySignatureProto(input, registry);
                } catch (Throwable e) {
                    // a partially parsed message is still merged before rethrowing
                    if (e instanceof InvalidProtocolBufferException) {
                        property = (JvmPropertySignatureProto) ((InvalidProtocolBufferException) e).a;
                    }
                    throw e;
                } finally {
                    // property stays null when the throwable is not
                    // InvalidProtocolBufferException, so only a successful or partial parse is
                    // merged.
                    if (property != null) {
                        mergeFirst(property);
                    }
                }
                break;
            }

            default: {
                TriggerRule rule = null;
                try {
                    TriggerRule.PARSER.getClass();
                    rule = new TriggerRule(input, registry);
                } catch (Throwable e) {
                    // a partially parsed message is still merged before rethrowing
                    if (e instanceof InvalidProtocolBufferException) {
                        rule = (TriggerRule) ((InvalidProtocolBufferException) e).a;
                    }
                    throw e;
                } finally {
                    if (rule != null) {
                        mergeSecond(rule);
                    }
                }
            }
        }
        return this;
    }

    @Override
    public final MessageType mergeFrom(AbstractMessage message) {
        switch (this.builderType) {
            case 0: {
                mergeFirst((JvmPropertySignatureProto) message);
                break;
            }

            default: {
                mergeSecond((TriggerRule) message);
            }
        }
        return this;
    }

    public void mergeFirst(JvmPropertySignatureProto message) {
        // Identity check against the shared default instance: merging it would add nothing.
        if (message == JvmPropertySignatureProto.DEFAULT_INSTANCE) {
            return;
        }
        if ((message.bitField0 & 1) == 1) {
            JvmFieldSignatureProto field = message.part1;
            // An existing non-default part is merged field by field with the incoming one;
            // otherwise the incoming part simply replaces it.
            if ((this.bitField & 1) == 1 && (this.part1) != JvmFieldSignatureProto.DEFAULT_INSTANCE) {
                SignatureBuilder builder = new SignatureBuilder(0);
                builder.mergeField((JvmFieldSignatureProto) this.part1);
                builder.mergeField(field);
                this.part1 = builder.buildPartialField();
            } else {
                this.part1 = field;
            }
            this.bitField |= 1;
        }
        if ((message.bitField0 & 2) == 2) {
            JvmMethodSignatureProto method = message.part2;
            if ((this.bitField & 2) == 2 && (this.part2) != JvmMethodSignatureProto.DEFAULT_INSTANCE) {
                SignatureBuilder builder = JvmMethodSignatureProto.newBuilder((JvmMethodSignatureProto) this.part2);
                builder.mergeMethod(method);
                this.part2 = builder.buildPartialMethod();
            } else {
                this.part2 = method;
            }
            this.bitField |= 2;
        }
        // Presence of part3 is read through hasPart3 rather than a direct bit test.
        if (message.hasPart3()) {
            JvmMethodSignatureProto method = message.part3;
            if ((this.bitField & 4) == 4 && (this.part3) != JvmMethodSignatureProto.DEFAULT_INSTANCE) {
                SignatureBuilder builder = JvmMethodSignatureProto.newBuilder((JvmMethodSignatureProto) this.part3);
                builder.mergeMethod(method);
                this.part3 = builder.buildPartialMethod();
            } else {
                this.part3 = method;
            }
            this.bitField |= 4;
        }
        if ((message.bitField0 & 8) == 8) {
            JvmMethodSignatureProto method = message.part4;
            if ((this.bitField & 8) == 8 && (this.part4) != JvmMethodSignatureProto.DEFAULT_INSTANCE) {
                SignatureBuilder builder = JvmMethodSignatureProto.newBuilder((JvmMethodSignatureProto) this.part4);
                builder.mergeMethod(method);
                this.part4 = builder.buildPartialMethod();
            } else {
                this.part4 = method;
            }
            this.bitField |= 8;
        }
        if ((message.bitField0 & 16) == 16) {
            JvmMethodSignatureProto method = message.part5;
            if ((this.bitField & 16) == 16 && (this.part5) != JvmMethodSignatureProto.DEFAULT_INSTANCE) {
                SignatureBuilder builder = JvmMethodSignatureProto.newBuilder((JvmMethodSignatureProto) this.part5);
                builder.mergeMethod(method);
                this.part5 = builder.buildPartialMethod();
            } else {
                this.part5 = method;
            }
            this.bitField |= 16;
        }
        // The incoming unknown fields are combined with this builder's through c, and the result
        // is kept.
        this.unknownFields = this.unknownFields.c(message.unknownFields);
    }

    public void mergeSecond(TriggerRule message) {
        if (message == TriggerRule.DEFAULT_INSTANCE) {
            return;
        }
        if ((message.bitField0 & 1) == 1) {
            TriggerBehavior behavior = message.behavior;
            // getClass() makes a null behavior throw NullPointerException before the builder is
            // changed.
            behavior.getClass();
            this.bitField |= 1;
            this.part1 = behavior;
        }
        // Incoming conditions are appended. An empty incoming list leaves part2 alone, and an
        // empty builder list adopts the message's list without owning it. Otherwise part2 is
        // copied once into an owned ArrayList (bit 2) before addAll. For example, merging [a] and
        // then [b] first adopts [a], then copies it and appends to give [a, b].
        if (message.conditions.isEmpty()) {
        } else if (((List) this.part2).isEmpty()) {
            this.part2 = message.conditions;
            this.bitField &= ~2;
        } else {
            if ((this.bitField & 2) != 2) {
                this.part2 = new ArrayList((List) this.part2);
                this.bitField |= 2;
            }
            ((List) this.part2).addAll(message.conditions);
        }
        if ((message.bitField0 & 2) == 2) {
            Condition condition = message.condition;
            // Same merge-or-replace rule as in mergeFirst, done here through ConditionBuilder.
            if ((this.bitField & 4) == 4 && (this.part3) != Condition.DEFAULT_INSTANCE) {
                ConditionBuilder builder = ConditionBuilder.create();
                builder.merge((Condition) this.part3);
                builder.merge(condition);
                this.part3 = builder.buildPartial();
            } else {
                this.part3 = condition;
            }
            this.bitField |= 4;
        }
        if ((message.bitField0 & 4) == 4) {
            Frequency frequency = message.frequency;
            frequency.getClass();
            // Message bit 4 maps back to builder bit 8, the inverse of the shift in
            // buildPartialSecond.
            this.bitField |= 8;
            this.part4 = frequency;
        }
        if ((message.bitField0 & 8) == 8) {
            Conclusion conclusion = message.conclusion;
            conclusion.getClass();
            this.bitField |= 16;
            this.part5 = conclusion;
        }
        this.unknownFields = this.unknownFields.c(message.unknownFields);
    }
}
