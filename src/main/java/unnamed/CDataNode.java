/*
 * A text node printed as a CDATA section: its node name is "#cdata", and its opening output writes
 * the whole text between the CDATA start and end markers.
 */
package unnamed;

public final class CDataNode extends TextNode {

    @Override
    public final String nodeName() {
        return "#cdata";
    }

    @Override
    public final void outerHtmlHead(AbstractHelper accum, OutputSettings out) {
        accum.appendString("<![CDATA[")
                .appendString(this.getWholeText())
                .appendString("]]>");
    }

    @Override
    public final TextNode copy() {
        return (CDataNode) super.copy();
    }

    @Override
    public final Object clone() {
        return (CDataNode) super.copy();
    }

    @Override
    public final Node copyNode() {
        return (CDataNode) super.copy();
    }

    public CDataNode(String text) {
        super(text);
    }
}
