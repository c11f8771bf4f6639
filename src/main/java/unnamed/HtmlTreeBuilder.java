/*
 * Base for building a node tree from parser tokens. Open elements are kept on a stack, and the
 * document acts as the current node when the stack is empty. Helpers query and pop the top
 * element, record parse errors, and push synthetic tokens by name through the subclass's
 * processToken. Those synthetic tokens reuse shared instances, except when the shared instance is
 * the token currently being processed (state). In that case a fresh token is made so the in-flight
 * one is not overwritten.
 */
package unnamed;

import java.util.ArrayList;

public abstract class HtmlTreeBuilder {
    public ParseContext reader;
    public TokenSource tokeniser;
    public TreeParser parser;
    public DocumentNode document;
    public ArrayList stack;
    public String pendingText;
    public Token state;
    public EntityOptions entities;
    public TagRegistry serializer;
    public TagToken currentToken;
    public final InitialToken initialState = new InitialToken(this);

    public final ElementNode currentNode() {
        int size = this.stack.size();
        return size > 0 ? (ElementNode) this.stack.get(size - 1) : this.document;
    }

    public final boolean currentElementIs(String str) {
        ElementNode currentNode;
        if (this.stack.size() != 0 && (currentNode = currentNode()) != null) {
            Tag tag = currentNode.tag;
            // Matches only elements in the XHTML namespace, so a same-named element from another
            // namespace returns false.
            if (tag.name.equals(str) && tag.namespace.equals("http://www.w3.org/1999/xhtml")) {
                return true;
            }
        }
        return false;
    }

    public final void logError(String str, Object... objArr) {
        ErrorList errorList = this.reader.errors;
        // An error is recorded only when the error list's isInvalid check passes. Otherwise the
        // message and arguments are dropped.
        if (errorList.isInvalid()) {
            errorList.add(new ParseError(this.tokeniser, str, objArr));
        }
    }

    public final ElementNode popCurrentNode() {
        int size = this.stack.size();
        // The caller must ensure the stack is non-empty. With size 0 this calls remove(-1), which
        // throws IndexOutOfBoundsException.
        return (ElementNode) this.stack.remove(size - 1);
    }

    public final boolean processInitialToken(String str) {
        Token token = this.state;
        NamedToken initial = this.initialState;
        if (token == initial) {
            NamedToken freshToken = new InitialToken(this);
            freshToken.setName(str);
            return processToken(freshToken);
        }
        initial.reset();
        initial.setName(str);
        return processToken(initial);
    }

    public final void processTagToken(String str) {
        TagToken tagToken = this.currentToken;
        if (this.state == tagToken) {
            NamedToken freshToken = new TagToken((HtmlBuilder) this);
            freshToken.setName(str);
            processToken(freshToken);
            return;
        }
        tagToken.reset();
        tagToken.setName(str);
        processToken(tagToken);
    }

    public final Tag createHtmlElement(TagToken tagToken) {
        // Builds the tag from the token's raw name text and its normalized name. It always uses
        // the XHTML namespace and the current entity options mode.
        return this.serializer.valueOf(tagToken.tagName.text(), tagToken.normalName, "http://www.w3.org/1999/xhtml", this.entities.mode);
    }

    public abstract boolean processToken(Token token);
}
