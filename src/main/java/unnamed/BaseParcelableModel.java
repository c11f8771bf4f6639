/*
 * Abstract Parcelable base that carries display and payload fields through a Parcel and leaves
 * only format to subclasses. A Parcel stores no field names, so the Parcel constructor and
 * writeToParcel must handle the fields in the same order. Note that locked is written before
 * active and is read back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONException;

public abstract class BaseParcelableModel implements Parcelable {
	public String title;
	public String subtitle;
	/**
	 * Final, so only the Parcel constructor can make it true; the no-argument constructor fixes it
	 * at false, and the same holds for locked.
	 */
	public final boolean expanded;
	public boolean enabled = false;
	public Attachment attachment;
	public String code;
	public String description;
	public String note;
	public String reference;
	public final ArrayList items;
	public boolean active;
	public final boolean locked;

	public BaseParcelableModel(Parcel parcel) {
		title = parcel.readString();
		subtitle = parcel.readString();
		expanded = parcel.readByte() != 0;
		enabled = parcel.readByte() != 0;
		attachment = parcel.readParcelable(Attachment.class.getClassLoader());
		code = parcel.readString();
		description = parcel.readString();
		note = parcel.readString();
		reference = parcel.readString();
		// Builds a fresh list with ItemModel.CREATOR, so every element must have been written by
		// writeTypedList as an ItemModel.
		items = parcel.createTypedArrayList(ItemModel.CREATOR);
		locked = parcel.readByte() != 0;
		active = parcel.readByte() != 0;
	}

	public abstract String format(CodegenContext codegenContext, AuthorizationBase existingContext, String str, String str2) throws JSONException;

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(title);
		parcel.writeString(subtitle);
		parcel.writeByte((byte) (expanded ? 1 : 0));
		parcel.writeByte((byte) (enabled ? 1 : 0));
		parcel.writeParcelable(attachment, flags);
		parcel.writeString(code);
		parcel.writeString(description);
		parcel.writeString(note);
		parcel.writeString(reference);
		parcel.writeTypedList(items);
		parcel.writeByte((byte) (locked ? 1 : 0));
		parcel.writeByte((byte) (active ? 1 : 0));
	}

	/**
	 * Starts with an empty, non-null item list so writeTypedList always has a list to write.
	 */
	public BaseParcelableModel() {
		expanded = false;
		items = new ArrayList();
		locked = false;
	}
}
