package unnamed;

import java.io.Serializable;

/**
 * An implementation of {@link JsonFormatter} which writes the structural characters
 * itself and delegates indentation of object and array contents to indenters
 * (through {@link ArrayIndenter} and the object indenter).
 */
public final class IndentingFormatter implements JsonFormatter, Serializable
{
    /**
     * By default we use root value separator as a single space
     * character.
     */
    public final static PropertyName ROOT_SEPARATOR = new PropertyName(" ");

    public ArrayIndenter _arrayIndenter = ArrayIndenter.INSTANCE;

    public AbstractEmptyType _objectIndenter = DefaultIndenter.INSTANCE;

    /**
     * Separators used for inserting separators between (root-level) JSON root values,
     * and logical items within JSON objects (array elements, Object properties).
     */
    public final Separators _separators;

    /**
     * The String to write between an Object property name and its value.
     */
    public final String _objectFieldSeparator;

    /**
     * Flag that indicates whether {@link #_objectFieldSeparator} is written between
     * property names and values instead of a bare colon.
     */
    public boolean _indenting = true;

    /**
     * Identifier to write before root-level values
     */
    public final PropertyName _rootSeparator;

    /**
     * Current human-readable indentation level.
     */
    public transient int _nesting;

    /**
     * Copies the current nesting level too, so the copy continues at the same depth.
     */
    public IndentingFormatter(IndentingFormatter src) {
        this._rootSeparator = src._rootSeparator;
        this._arrayIndenter = src._arrayIndenter;
        this._objectIndenter = src._objectIndenter;
        this._indenting = src._indenting;
        this._nesting = src._nesting;
        this._separators = src._separators;
        this._objectFieldSeparator = src._objectFieldSeparator;
    }

    /**
     * Main constructor.
     */
    public IndentingFormatter()
    {
        _rootSeparator = ROOT_SEPARATOR;
        _separators = JsonFormatter.DEFAULT_SEPARATORS;
        _objectFieldSeparator = " : ";
    }

    @Override
    public void writeStartObject(JsonGenerator3 g) {
        g.writeRaw('{');
        // Nesting rises only when the object indenter is not inline, so writeEndObject must test
        // the same condition before lowering it, or the levels drift apart.
        if (!_objectIndenter.isInline()) { ++_nesting; }
    }

    @Override
    public void writeObjectEntrySeparator(JsonGenerator3 g) {
        g.writeRaw(',');
        _objectIndenter.writeIndent(g, _nesting);
    }

    @Override
    public void writeObjectFieldValueSeparator(JsonGenerator3 g) {
        // With indenting off, a bare colon is written instead of the " : " separator.
        if (_indenting) {
            g.writeRaw(_objectFieldSeparator);
        } else {
            g.writeRaw(':');
        }
    }

    @Override
    public void writeEndObject(JsonGenerator3 g, int nrOfEntries)
    {
        // Lower the level before writing the closing indent so the closing brace lines up with the
        // opening one.
        if (!_objectIndenter.isInline()) { --_nesting; }
        if (nrOfEntries > 0) {
            _objectIndenter.writeIndent(g, _nesting);
        } else {
            // An empty object is written as "{ }", with no line break or indent.
            g.writeRaw(' ');
        }
        g.writeRaw('}');
    }

    @Override
    public void writeStartArray(JsonGenerator3 g) {
        // Arrays leave the nesting level unchanged, so their elements indent at the level of the
        // enclosing object.
        g.writeRaw('[');
    }

    @Override
    public void writeArrayEntrySeparator(JsonGenerator3 g) {
        g.writeRaw(',');
        _arrayIndenter.writeIndent(g, _nesting);
    }

    @Override
    public void writeEndArray(JsonGenerator3 g, int nrOfValues) {
        if (nrOfValues > 0) {
            _arrayIndenter.writeIndent(g, _nesting);
        } else {
            g.writeRaw(' ');
        }
        g.writeRaw(']');
    }

    @Override
    public void writeRootValueSeparator(JsonGenerator3 g) {
        // A null root separator writes nothing between root-level values.
        if (_rootSeparator != null) {
            g.writeRaw(_rootSeparator);
        }
    }

    @Override
    public void writeObjectIndent(JsonGenerator3 g) {
        _objectIndenter.writeIndent(g, _nesting);
    }

    @Override
    public void writeArrayIndent(JsonGenerator3 g) {
        _arrayIndenter.writeIndent(g, _nesting);
    }
}
