/*
 * Feeds chat messages to a list widget: add, addAll and clear keep a private list in step with
 * ArrayAdapter's own storage, and getCount and getItem read only that private list. getView picks
 * a received or sent row layout depending on whether the sender is the caller. It then masks
 * card-like digit runs in the text and styles the name, message and time labels by sender type.
 * Message HTML goes through Html.fromHtml with imgGetter, which turns emoticon image paths into
 * local drawables. Timestamps are read as epoch milliseconds and formatted by getTimeData, except
 * on defaultChat rows, which show the stored string as is.
 */
package com.rentatro.njezpass.presentation.avayachat.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.avayachat.models.ChatUserData;
import com.rentatro.njezpass.presentation.avayachat.utils.CSPortalSharedprefences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * As the name suggests, this class is responsible for the Adapter, which will be used to display Messages in our fragment.
 */
public class ChatArrayAdapter extends ArrayAdapter<ChatUserData> {

    /**
     * Changes must go through add, addAll or clear, the only overrides that update this list;
     * otherwise getCount and getItem stop matching ArrayAdapter's own list.
     */
    private List<ChatUserData> chatMessageList = new ArrayList<>();
    /**
     * Context from the constructor; imgGetter loads its drawables through it.
     */
    Context mContext;
    CSPortalSharedprefences csPortalSharedprefences;
    TextView chatText;
    /**
     * Html.fromHtml calls this for each img tag. The src is compared case-insensitively with a
     * fixed set of emoticon paths, and any other src falls back to the smile drawable, so every
     * image resolves to a local resource.
     */
    private Html.ImageGetter imgGetter = new Html.ImageGetter() {
        @Override
        @SuppressLint("UseCompatLoadingForDrawables")
        public Drawable getDrawable(String s) {

            Drawable emoticonsData;
            if (s.equalsIgnoreCase("images/emoticons/angry.gif")) {
                emoticonsData = mContext.getResources().getDrawable(R.drawable.ic_emot_angry);
            } else if (s.equalsIgnoreCase("images/emoticons/confused.gif")) {
                emoticonsData = mContext.getResources().getDrawable(R.drawable.ic_emot_confused);
            } else if (s.equalsIgnoreCase("images/emoticons/disappointed.gif")) {
                emoticonsData = mContext.getResources().getDrawable(R.drawable.ic_emot_disappointed);
            } else if (s.equalsIgnoreCase("images/emoticons/grin.gif")) {
                emoticonsData = mContext.getResources().getDrawable(R.drawable.ic_emot_grin);
            } else if (s.equalsIgnoreCase("images/emoticons/holdon.gif")) {
                emoticonsData = mContext.getResources().getDrawable(R.drawable.ic_emot_holdon);
            } else if (s.equalsIgnoreCase("images/emoticons/knocked-out.gif")) {
                emoticonsData = mContext.getResources().getDrawable(R.drawable.ic_emot_knockedout);
            } else if (s.equalsIgnoreCase("images/emoticons/ponder.gif")) {
                emoticonsData = mContext.getResources().getDrawable(R.drawable.ic_emot_ponder);
            } else if (s.equalsIgnoreCase("images/emoticons/sad.gif")) {
                emoticonsData = mContext.getResources().getDrawable(R.drawable.ic_emot_sad);
            } else if (s.equalsIgnoreCase("images/emoticons/smile.gif")) {
                emoticonsData = mContext.getResources().getDrawable(R.drawable.ic_emot_smile);
            } else if (s.equalsIgnoreCase("images/emoticons/smiley.gif")) {
                emoticonsData = mContext.getResources().getDrawable(R.drawable.ic_emot_smiley);
            } else if (s.equalsIgnoreCase("images/emoticons/surprised.gif")) {
                emoticonsData = mContext.getResources().getDrawable(R.drawable.ic_emot_surprised);
            } else if (s.equalsIgnoreCase("images/emoticons/thankyou.gif")) {
                emoticonsData = mContext.getResources().getDrawable(R.drawable.ic_emot_thankyou);
            } else if (s.equalsIgnoreCase("images/emoticons/thumbsup.gif")) {
                emoticonsData = mContext.getResources().getDrawable(R.drawable.ic_emot_thumbsup);
            } else if (s.equalsIgnoreCase("images/emoticons/tired.gif")) {
                emoticonsData = mContext.getResources().getDrawable(R.drawable.ic_emot_tired);
            } else if (s.equalsIgnoreCase("images/emoticons/wink.gif")) {
                emoticonsData = mContext.getResources().getDrawable(R.drawable.ic_emot_wink);
            } else {
                emoticonsData = mContext.getResources().getDrawable(R.drawable.ic_emot_smile);
            }
            // getDrawable on the ScaleDrawable returns the drawable it wraps, so the result is the
            // emoticon itself. setBounds then fixes it at 30 by 30 pixels, since a drawable's
            // default bounds are empty and it would take no space in the text.
            ScaleDrawable d = new ScaleDrawable(emoticonsData, 0, 30.0f, 30.0f);
            Drawable dr = d.getDrawable();
            dr.setBounds(0, 0, 30, 30);
            return dr;
        }
    };

    /**
     * textViewResourceId only reaches ArrayAdapter; getView inflates its own layouts.
     */
    public ChatArrayAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        mContext = context;
    }

    /**
     * Splits on runs of whitespace and returns true as soon as one token fully matches
     * Patterns.WEB_URL; in "see example.com now" the middle token matches. An empty string yields
     * one empty token and returns false.
     */
    public static boolean containsLink(String input) {
        // replace with string.split(" ") if you prefer
        String[] parts = input.split("\\s+");
        for (String item : parts)
            if (android.util.Patterns.WEB_URL.matcher(item).matches())
                return true;
        return false;
    }

    /**
     * Adds to the private list first, then to ArrayAdapter, so the change notification
     * ArrayAdapter sends already sees the item counted.
     */
    @Override
    public void add(ChatUserData object) {
        chatMessageList.add(object);
        super.add(object);
    }

    /**
     * Same order as add: the varargs items are copied into the private list before ArrayAdapter
     * adds them and notifies.
     */
    @Override
    public void addAll(ChatUserData... items) {
        chatMessageList.addAll(Arrays.asList(items));
        super.addAll(items);
    }

    /**
     * Empties the private list first, so the notification from super.clear reports a count of
     * zero.
     */
    @Override
    public void clear() {
        chatMessageList.clear();
        super.clear();
    }

    /**
     * Decodes the whole array; BitmapFactory returns null when the bytes are not a supported
     * image.
     */
    public Bitmap decodeToBitmap(byte[] decodedByte) {
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    @Override
    public int getCount() {
        return this.chatMessageList.size();
    }

    @Override
    public ChatUserData getItem(int index) {
        return this.chatMessageList.get(index);
    }

    /**
     * Returns the live backing list, not a copy, so a caller's edits change what getCount and
     * getItem report.
     */
    public List<ChatUserData> getMessagesData() {
        return this.chatMessageList;
    }

    /**
     * Reads timeStamp as epoch milliseconds and formats it in the default time zone and locale as
     * unpadded hour, minutes, seconds and AM/PM; 3723000 in UTC gives "1:02:03 AM". A null or
     * non-numeric string throws NumberFormatException.
     */
    public String getTimeData(String timeStamp) {
        String dataString = "";
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm:ss a");

        long longValue = Long.parseLong(timeStamp);
        dataString = sdf.format(new Date(longValue));
        return dataString;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated for every non-null item; convertView is returned as is only when
        // the item is null.
        View row = convertView;
        ChatUserData coment_list = getItem(position);
        if (coment_list != null) {
            // Only caller messages use the received layout; agent, system, av, defaultChat and a
            // null type all take the sent layout.
            if (coment_list.getUserType() != null && coment_list.getUserType().equals(ChatUserData.USERTYPE.caller)) {
                LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(R.layout.chat_item_rcv, parent, false);
            } else {
                LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(R.layout.chat_item_sent, parent, false);
            }

        }
        // Both layouts must define v1, lbl1, lbl2 and lbl3 with these view types, since the same
        // lookups serve either one.
        LinearLayout review_layout = (LinearLayout) row.findViewById(R.id.v1);
        TextView userName_lbl = (TextView) row.findViewById(R.id.lbl1);
        TextView chatText = (TextView) row.findViewById(R.id.lbl2);
        TextView timeList_lbl = (TextView) row.findViewById(R.id.lbl3);
        csPortalSharedprefences = new CSPortalSharedprefences(parent.getContext());

        String sendMessage = "";
        String messageData;
        // For "1234 5678 9012 3456" the pattern takes three groups of four digits. Each group may
        // be followed by one separator from -, |, a quote, a space or a dot, and three more digits
        // must follow the groups. The result is "**** **** **** 3456", which is then trimmed.
        if (coment_list != null) {
            {
                // mask the leading groups of a card number
                messageData = coment_list.getMessage().replaceAll("(?:\\d{4}[-|\" \"|\\.]?){3}(?=\\d{3})", "**** **** **** ").trim();
            }

        } else {
            // A null item gets an empty message, so it ends in the final branch that hides the
            // bubble and time label.
            messageData = "";
        }
        // A non-empty message is styled by sender type; an empty one falls back to the url field.
        if (messageData.length() > 0) {
            // defaultChat rows are black, show the name only when it is non-empty, and show the
            // timestamp string unformatted.
            if (coment_list.getUserType().equals(ChatUserData.USERTYPE.defaultChat)) {
                if (coment_list.getUserName() != null && !coment_list.getUserName().isEmpty()) {
                    userName_lbl.setVisibility(View.VISIBLE);
                    if (!coment_list.getUserName().isEmpty()) {
                        userName_lbl.setText(Html.fromHtml(coment_list.getUserName() + ":"));
                    }
                } else {
                    userName_lbl.setVisibility(View.GONE);
                }
                userName_lbl.setTextColor(getContext().getResources().getColor(R.color.colorBlack, null));
                chatText.setTextColor(getContext().getResources().getColor(R.color.colorBlack, null));
                chatText.setText(Html.fromHtml(messageData, imgGetter, null));
                timeList_lbl.setText(coment_list.getDateTimeStamp());
            } else if(coment_list.getUserType().equals(ChatUserData.USERTYPE.system))  {
                userName_lbl.setText(Html.fromHtml(coment_list.getUserName() + ":"));
                chatText.setText(Html.fromHtml(messageData, imgGetter, null));
                timeList_lbl.setVisibility(View.GONE);
                userName_lbl.setTextColor(getContext().getResources().getColor(R.color.colorAccent, null));
                chatText.setTextColor(getContext().getResources().getColor(R.color.colorAccent, null));
                Linkify.addLinks(chatText, Linkify.ALL);
                chatText.setLinkTextColor(Color.parseColor("#FFFFFF"));
            }else {
                // Only agent and caller are handled here. An av message with text reaches neither
                // branch, so its labels keep what the layout defines.
                if (coment_list.getUserType().equals(ChatUserData.USERTYPE.agent)) {
                    // Only the part before the first comma is shown: "Ann,Support" gives "Ann".
                    // "Ann," splits into a single part, so sendMessage stays empty and the label
                    // reads just ":".
                    if (coment_list.getUserName().contains(",")) {
                        String[] namesList = coment_list.getUserName().trim().split(",");
                        if (namesList.length > 1) {
                            sendMessage = namesList[0];
                        }
                    } else {
                        sendMessage = coment_list.getUserName();
                    }
                    userName_lbl.setText(Html.fromHtml(sendMessage + ":"));
                    chatText.setText(Html.fromHtml(messageData, imgGetter, null));
                    timeList_lbl.setText(getTimeData(coment_list.getDateTimeStamp()));

                    // Linkify works on the text already set, so it must follow setText; agent
                    // links are #69207E on accent-colored text.
                    Linkify.addLinks(chatText, Linkify.ALL);
                    chatText.setLinkTextColor(Color.parseColor("#69207E"));
                    userName_lbl.setTextColor(getContext().getResources().getColor(R.color.colorAccent, null));
                    chatText.setTextColor(getContext().getResources().getColor(R.color.colorAccent, null));
                } else if (coment_list.getUserType().equals(ChatUserData.USERTYPE.caller)) {
                    userName_lbl.setText(Html.fromHtml(coment_list.getUserName() + ":"));
                    chatText.setText(Html.fromHtml(messageData, imgGetter, null));
                    timeList_lbl.setText(getTimeData(coment_list.getDateTimeStamp()));
                    // Caller text and links are white; the name label keeps the layout's color.
                    chatText.setTextColor(getContext().getResources().getColor(R.color.colorWhite, null));
                    Linkify.addLinks(chatText, Linkify.ALL);
                    chatText.setLinkTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        } else {
            // With no message text, a non-empty url is shown instead, rendered as HTML and
            // linkified. It is white for the caller and accent-colored for every other sender.
            if (coment_list != null && coment_list.getUrl() != null && coment_list.getUrl().length() > 0) {
                userName_lbl.setText(Html.fromHtml(coment_list.getUserName() + ":"));
                chatText.setText(Html.fromHtml(coment_list.getUrl(), imgGetter, null));
                timeList_lbl.setText(getTimeData(coment_list.getDateTimeStamp()));
                Linkify.addLinks(chatText, Linkify.ALL);
                if (coment_list.getUserType().equals(ChatUserData.USERTYPE.caller)) {
                    chatText.setLinkTextColor(Color.parseColor("#FFFFFF"));
                    userName_lbl.setTextColor(getContext().getResources().getColor(R.color.colorWhite, null));
                    chatText.setTextColor(getContext().getResources().getColor(R.color.colorWhite, null));
                } else {
                    chatText.setLinkTextColor(Color.parseColor("#69207E"));
                    userName_lbl.setTextColor(getContext().getResources().getColor(R.color.colorAccent, null));
                    chatText.setTextColor(getContext().getResources().getColor(R.color.colorAccent, null));
                }
            } else {
                // Neither text nor url: the bubble container and time label are hidden, but the
                // row is still returned and keeps its slot in the list.
                review_layout.setVisibility(View.GONE);
                timeList_lbl.setVisibility(View.GONE);
            }
        }
        return row;
    }
}
