/*
 * Kinds of token a markup tokenizer emits, from doctype and tags through text to end of input.
 */
package unnamed;

public enum TokenType {
   Doctype,
   StartTag,
   EndTag,
   Comment,
   Character,
   XmlDecl,
   EOF
}
