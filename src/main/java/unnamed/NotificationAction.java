/*
 * Holds one notification action: a title, the PendingIntent fired on tap, a fixed icon from the
 * app's drawables, an empty extras bundle and a contextual flag that is always true.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import com.rentatro.ezpassnj.R;

/** A Class to encapsulate an action that appears in the notification. */
public final class NotificationAction {
        public int artwork;

        public final CharSequence title;
        public final PendingIntent mintent;

        public NotificationAction(String title, PendingIntent intent) {
            IconCompat icon = IconCompat.a(R.drawable.common_full_open_on_phone);
            Bundle extras = new Bundle();
            this.set = true;
            this.config = icon;
            // When the stored type is -1, the type is read from the cast platform Icon instead;
            // artwork is set only for type 2 and otherwise stays 0.
            int type = icon.a;
            // type 2 is a resource icon
            if ((type == -1 ? ((Icon) icon.b).getType() : type) == 2) {
                this.artwork = icon.b();
            }

            this.title = NotificationBuilder.limitText(title);
            this.mintent = intent;
            this.props = extras;
            this.set = true;
        }

        public final boolean contextual = true;
        public IconCompat config;

        public final Bundle props;

        public boolean set;
    }
