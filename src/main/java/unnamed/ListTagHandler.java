/*
 * Html.TagHandler that renders custom ul_tag, ol_tag and li_tag tags as indented bullet lines. A
 * stack records each open list's kind; every li_tag opening appends a newline, one tab per open
 * list and a bullet, and inside an ordered list a running number goes before the bullet.
 */
package unnamed;

import android.text.Editable;
import android.text.Html;

import java.util.ArrayList;

import org.xml.sax.XMLReader;

public final class ListTagHandler implements Html.TagHandler {
    /**
     * Static, so nesting state is shared by every instance and carries over between parses.
     */
    public static final ArrayList listStack = new ArrayList();
    public int itemCounter = 0;



    @Override
    public final void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        StringBuilder line;
        if(tag.equals("ul_tag") || tag.equals("ol_tag")) {
            if(opening) {
                if (tag.equals("ul_tag")) {
                    listStack.add("ul_tag");
                } else {
                    listStack.add("ol_tag");
                    this.itemCounter = 1;
                }
            } else {
                // Pops the innermost entry whichever list tag closes; a close with nothing open
                // makes remove(-1) throw.
                listStack.remove(listStack.size()-1);
            }
        }
        if(tag.equals("li_tag") && opening) {
            // Only the innermost list decides the style; an li_tag with no open list makes get(-1)
            // throw.
            if(!ObjectUtils.areEqual(listStack.get(listStack.size() - 1), "ul_tag")) {
                line = new StringBuilder();
                StringBuilder prefix = line.append("\n").append(kotlin.text.StringsKt.repeat("\t", listStack.size()));
                // The counter is per instance and restarts at 1 whenever an ordered list opens.
                int number = this.itemCounter;
                // Example: the third item of a top-level ordered list appends "\n\t3•\t"; after a
                // nested ordered list closes, the outer list continues from the inner list's
                // count.
                output.append(prefix.append(number).append("•\t").toString());
                this.itemCounter = this.itemCounter + 1;
            } else {
                line = (new StringBuilder()).append("\n");
                output.append(line.append(kotlin.text.StringsKt.repeat("\t", listStack.size())).append("•\t").toString());
            }
        }

    }
}
