package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.base.SplashActivity;
import com.rentatro.njezpass.presentation.modules.account.PaypalLaunchActivity;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;
import com.rentatro.njezpass.presentation.modules.violations.ViolationsActivity;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Stack;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Each instance serves one of many unrelated callback roles. The type code picks the branch
 * wherever a method switches on it, and target is cast to the class that role expects, so a type
 * paired with the wrong target fails with a ClassCastException on first use.
 */
public final class TypedCallbackHolder implements DialogClickListener3, CancelCallback, DrawableClickListener, ArgumentVisitor, CacheListener, ClickListener2, ValueChangedListener, OptionSelectedListener, ByteStringCollector, ForwardingCallback {
    public final int type;
    public Object target;

    /**
     * Type 17 starts with an insertion-ordered map and 26 with a new CallbackState. Every other
     * type starts with an empty Stack, which addByteString relies on.
     */
    public TypedCallbackHolder(int type) {
        this.type = type;
        switch (type) {
            case 17:
                this.target = new LinkedHashMap();
                return;
            case 26:
                this.target = new CallbackState();
                return;
            default:
                this.target = new Stack();
                return;
        }
    }

    /**
     * Leaves target null; the boolean only selects this overload.
     */
    public TypedCallbackHolder(int type, boolean unused) {
        this.type = type;
    }

    /**
     * Links both ways: the stream's output points back at this holder, so writeMessage can pass
     * this holder to the schema and fields land on the same stream.
     */
    public TypedCallbackHolder(CodedOutputStream2 codedOutputStream) {
        this.type = 25;
        this.target = codedOutputStream;
        codedOutputStream.output = this;
    }

    /**
     * Type 28 keeps the byte array as its target.
     */
    public TypedCallbackHolder(BytesOwner owner, byte[] bytes) {
        this.type = 28;
        this.target = bytes;
    }

    public TypedCallbackHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // Pushes a piece onto the stack of balanced pieces, merging smaller neighbours first.
    public void addByteString(ByteString piece) {
        // Balanced pieces go onto the stack; other ropes are split below until their parts are
        // balanced.
        if (piece.isBalanced()) {
            int[] depthLengths = ChunkSpec.minLengthByDepth;
            int depth = Arrays.binarySearch(depthLengths, piece.size());
            // For a size between two table entries, binarySearch returns minus the insertion point
            // minus one. These two steps turn that into the index of the largest entry not above
            // the size. Example: a size between entries 2 and 3 gives -4, then -3, then depth 2.
            if (depth < 0) {
                depth++;
                depth = -depth - 1;
            }
            // The table must have an entry past depth, or this index is out of bounds.
            int nextDepthLength = depthLengths[depth + 1];
            Stack stack = (Stack) this.target;
            // When the top is already at least one depth larger, the new piece sits on it
            // unmerged, keeping sizes falling from bottom to top.
            if (stack.isEmpty() || ((ByteString) stack.peek()).size() >= nextDepthLength) {
                stack.push(piece);
                return;
            }
            // Pops every stacked piece shorter than this piece's depth length and joins them in
            // stack order, older pieces on the left, so byte order is kept.
            int depthLength = depthLengths[depth];
            ByteString prefix = (ByteString) stack.pop();
            while (!stack.isEmpty() && ((ByteString) stack.peek()).size() < depthLength) {
                prefix = new ChunkSpec((ByteString) stack.pop(), prefix);
            }
            // The merged prefix goes left of the new piece because it holds earlier bytes.
            ChunkSpec combined = new ChunkSpec(prefix, piece);
            // Keeps absorbing the top while it is shorter than the minimum for one depth above the
            // combined length, then pushes the result.
            while (!stack.isEmpty()) {
                int[] lengths = ChunkSpec.minLengthByDepth;
                int totalLength = combined.totalLength;
                int combinedDepth = Arrays.binarySearch(lengths, totalLength);
                if (combinedDepth < 0) {
                    // Same mapping as above in one step: insertion point p becomes depth p - 1.
                    combinedDepth = (-combinedDepth) - 2;
                }
                int nextDepth = combinedDepth + 1;
                if (((ByteString) stack.peek()).size() >= ChunkSpec.minLengthByDepth[nextDepth]) {
                    break;
                }
                combined = new ChunkSpec((ByteString) stack.pop(), combined);
            }
            stack.push(combined);
            return;
        }
        // An unbalanced rope is flattened by adding its left half before its right half, which
        // preserves order.
        if (piece instanceof ChunkSpec) {
            ChunkSpec rope = (ChunkSpec) piece;
            addByteString(rope.left);
            addByteString(rope.right);
            return;
        }
        // Any other unbalanced ByteString type is reported as an illegal argument.
        String className = String.valueOf(piece.getClass());
        Errors.illegalArgument(ViewUtils.concat(new StringBuilder(className.length() + 49), "Has a new type of ByteString been created? Found ", className));
    }

    /**
     * Passes the index straight on; target must be a ForwardingTarget.
     */
    @Override
    public void forwardIndex(int index) {
        ((ForwardingTarget) this.target).forwardIndex(index);
    }

    @Override
    public void forwardReset() {
        ((ForwardingTarget) this.target).forwardReset();
    }

    @Override
    public void onCleared() {
    }

    /**
     * Type 0 opens violations, 4 retries loading and 9 resubmits an email update. Every other type
     * finishes a SplashActivity.
     */
    @Override
    public void onDialogClick(DialogInterface dialogInterface) {
        int type = this.type;
        // Fails with a NullPointerException on a null dialog before any branch runs.
        dialogInterface.getClass();
        switch (type) {
            case 0: {
                // The pending flag is cleared before the launch, so it stays cleared even when the
                // fragment has no activity and nothing is launched.
                AppConfig.vrpDialogPending = false;
                dialogInterface.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean("Vrp", true);
                AppBaseActivity mActivity = ((HomeFragment) this.target).getMActivity();
                if (mActivity != null) {
                    mActivity.launchActivity(bundle, ViolationsActivity.class);
                }
                break;
            }
            case 4:
                dialogInterface.dismiss();
                ((MainActivity) this.target).checkConnectionAndLoad();
                break;
            case 9: {
                dialogInterface.dismiss();
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
                String email = null;
                // Only the input of the flow in progress is read. A missing input, edit text or
                // text leaves the email null.
                if (editProfileFragment.isEmailFlowActive) {
                    CMTextInput primaryEmailInput = editProfileFragment.primaryEmailInput;
                    if (primaryEmailInput != null) {
                        FormEditText editText = primaryEmailInput.getEditText_2();
                        if (editText != null) {
                            Editable text = editText.getText();
                            if (text != null) {
                                email = text.toString();
                            }
                        }
                    }
                    // The primary flow sends empty secondary fields, and the secondary flow below
                    // sends empty primary ones.
                    editProfileFragment.submitEmailUpdate(email, editProfileFragment.primaryEmailUniqueCode, "", "");
                } else {
                    CMTextInput secondaryEmailInput = editProfileFragment.secondaryEmailInput;
                    if (secondaryEmailInput != null) {
                        FormEditText editText = secondaryEmailInput.getEditText_2();
                        if (editText != null) {
                            Editable text = editText.getText();
                            if (text != null) {
                                email = text.toString();
                            }
                        }
                    }
                    editProfileFragment.submitEmailUpdate("", "", email, editProfileFragment.secondaryEmailUniqueCode);
                }
                break;
            }
            default:
                ((SplashActivity) this.target).finish();
                break;
        }
    }

    /**
     * Returns false without moving a view that may not be swipe-dismissed.
     */
    @Override
    public boolean onDismissSwipe(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        if (!swipeDismissBehavior.canSwipeDismissView(view)) {
            return false;
        }
        // Layout direction 1 is right-to-left. Direction 0 in right-to-left or 1 in left-to-right
        // moves the view left by its width; any other combination moves it right.
        boolean isRtl = view.getLayoutDirection() == 1;
        int direction = swipeDismissBehavior.d;
        int offset = (direction == 0 && isRtl) || (direction == 1 && !isRtl) ? -view.getWidth() : view.getWidth();
        WeakHashMap animatorMap = ViewCompatHolder.viewAnimatorMap;
        // A full-width shift plus zero alpha puts the view out of sight at once, without
        // animation.
        view.offsetLeftAndRight(offset);
        view.setAlpha(0.0f);
        return true;
    }

    @Override
    public void onDrawableLeftClick(View view) {
        view.getClass();
    }

    /**
     * Builds and shows a help dialog for the card security code, with texts from the loaded
     * labels.
     */
    @Override
    public void onDrawableRightClick(View view) {
        view.getClass();
        CreditCardCheckoutFragment creditCardCheckoutFragment = (CreditCardCheckoutFragment) this.target;
        // Throws a NullPointerException when the fragment has no activity.
        Dialog dialog = new Dialog(Objects.requireNonNull(creditCardCheckoutFragment.getMActivity()));
        dialog.setContentView(R.layout.layout_cvv);
        TextView securityCodeView = (CMTextView) dialog.findViewById(R.id.txt_security_code);
        JSONObject labels = StringResources.labels;
        String frontDigitsText = "";
        String securityCodeText;
        // Each text falls back to an empty string while the labels are not loaded.
        if (labels == null || (securityCodeText = labels.optString("payment_security_code")) == null) {
            securityCodeText = "";
        }
        securityCodeView.setText(securityCodeText);
        TextView lastDigitsView = (CMTextView) dialog.findViewById(R.id.txt_last_3_digits);
        JSONObject labels2 = StringResources.labels;
        String lastDigitsText;
        if (labels2 == null || (lastDigitsText = labels2.optString("payment_last_3_digit_of_card")) == null) {
            lastDigitsText = "";
        }
        lastDigitsView.setText(lastDigitsText);
        TextView frontDigitsView = (CMTextView) dialog.findViewById(R.id.txt_4_digits);
        JSONObject labels3 = StringResources.labels;
        if (labels3 != null) {
            String label = labels3.optString("payment_4_digits_on_the_front");
            if (label != null) {
                frontDigitsText = label;
            }
        }
        frontDigitsView.setText(frontDigitsText);
        View cancelView = (ImageView) dialog.findViewById(R.id.iv_cancel);
        // The dismiss listener is attached only when the layout has the cancel icon.
        if (cancelView != null) {
            cancelView.setOnClickListener(new DialogDismissListener3(dialog, 11));
        }
        dialog.show();
    }

    /**
     * Only a null or empty origin is logged, always under origin "auto" and name "_err" whatever
     * name was passed. A non-empty origin goes to Errors.illegalState instead.
     */
    @Override
    public void onEventLogged(String origin, String name, Bundle bundle) {
        boolean empty = TextUtils.isEmpty(origin);
        AnalyticsLogger logger = (AnalyticsLogger) this.target;
        if (empty) {
            logger.logEvent("auto", "_err", bundle);
            return;
        }
        logger.getClass();
        Errors.illegalState("Unexpected call on client side");
    }

    @Override
    public void onExtraChanged(MemberScopeFilter memberScopeFilter, EnumValue enumValue) {
    }

    /**
     * Only the "d1" and "d2" arrays get a visitor, with indexes 0 and 1; any other name returns
     * null.
     */
    @Override
    public ArrayArgumentVisitor createChild(MemberScopeFilter memberScopeFilter) {
        String name = memberScopeFilter.asString();
        if ("d1".equals(name)) {
            return new MetadataArrayVisitor(this, 0);
        }
        if ("d2".equals(name)) {
            return new MetadataArrayVisitor(this, 1);
        }
        return null;
    }

    @Override
    public void onChildAttached(MemberScopeFilter memberScopeFilter, ClassReference classReference, MemberScopeFilter memberScopeFilter2) {
    }

    @Override
    public ArgumentVisitor findChild(ClassReference classReference, MemberScopeFilter memberScopeFilter) {
        return null;
    }

    /**
     * A key is stored only when its value has the expected type. A mismatched type, an unknown key
     * or an empty "xs" string leaves the header unchanged.
     */
    @Override
    public void setExtraValue(MemberScopeFilter memberScopeFilter, Object value) {
        boolean isInteger = value instanceof Integer;
        MetadataHeaderBuilder header = (MetadataHeaderBuilder) this.target;
        String name = memberScopeFilter.asString();
        if ("k".equals(name)) {
            if (isInteger) {
                // The integer is mapped through HeaderKind.getById rather than stored raw.
                header.kind = HeaderKind.getById((Integer) value);
                return;
            }
            return;
        }
        if ("mv".equals(name)) {
            if (value instanceof int[]) {
                header.metadataVersion = (int[]) value;
                return;
            }
            return;
        }
        if ("xs".equals(name)) {
            if (value instanceof String) {
                String text = (String) value;
                if (!text.isEmpty()) {
                    header.extraString = text;
                    return;
                }
                return;
            }
            return;
        }
        if ("xi".equals(name)) {
            if (isInteger) {
                header.extraInt = (Integer) value;
            }
        } else {
            "pn".equals(name);
        }
    }

    /**
     * Type 13 marks the mount type valid for any value, 15 checks a chosen security question, and
     * every other type marks the last name filled.
     */
    @Override
    public void onValueChanged(String key, Object value) {
        switch (this.type) {
            case 13: {
                RequestTagFragment requestTagFragment = (RequestTagFragment) this.target;
                requestTagFragment.mountTypeValid = true;
                requestTagFragment.updateContinueButton();
                break;
            }
            case 15: {
                SecurityQuestionsFragment securityQuestionsFragment = (SecurityQuestionsFragment) this.target;
                // Nothing happens while the fragment is not added.
                if (securityQuestionsFragment.isAdded()) {
                    AppLogger.log("valueLength", "Started" + String.valueOf(value).length(), "SecurityQuestionsFragment");
                    boolean alreadySelected = false;
                    // A null value never counts as a duplicate of the other dropdowns.
                    if (value != null) {
                        CMDropDownView questionTwoSpinner = securityQuestionsFragment.questionTwoSpinner;
                        if (value.equals(questionTwoSpinner != null ? questionTwoSpinner.getSelectedValue() : null)) {
                            alreadySelected = true;
                        }
                    }
                    if (!alreadySelected && value != null) {
                        CMDropDownView questionThreeSpinner = securityQuestionsFragment.questionThreeSpinner;
                        if (value.equals(questionThreeSpinner != null ? questionThreeSpinner.getSelectedValue() : null)) {
                            alreadySelected = true;
                        }
                    }
                    if (!alreadySelected) {
                        // The first answer is cleared only when the question really changes, so
                        // picking the same question again keeps it.
                        if (value != null && !value.equals(securityQuestionsFragment.securityQuestion1)) {
                            CMTextInput answerOneInput = securityQuestionsFragment.answerOneInput;
                            if (answerOneInput != null) {
                                answerOneInput.setText("");
                            }
                        }
                        // A null value clears the stored question.
                        securityQuestionsFragment.securityQuestion1 = value != null ? value.toString() : null;
                        securityQuestionsFragment.questionChanged = true;
                    } else {
                        // The question is already chosen in another dropdown: warn and restore the previous one.
                        if (securityQuestionsFragment.getMActivity() != null) {
                            FragmentActivity activity = securityQuestionsFragment.requireActivity();
                            activity.getClass();
                            JSONObject labels = StringResources.labels;
                            String message;
                            if (labels == null || (message = labels.optString("different_security_question")) == null) {
                                message = "";
                            }
                            String okLabel = "";
                            JSONObject labels2 = StringResources.labels;
                            if (labels2 != null) {
                                String label = labels2.optString("global_ok");
                                if (label != null) {
                                    okLabel = label;
                                }
                            }
                            AppBaseActivity.showAlert(activity, message, okLabel, AlertType.INFO, new DialogCallback(10));
                        }
                        // The previous question is restored on the main thread after 200 ms, so
                        // the reset runs after this callback has returned. With no previous
                        // question, nothing is restored.
                        String previousQuestion = securityQuestionsFragment.securityQuestion1;
                        if (previousQuestion != null) {
                            new Handler(Looper.getMainLooper()).postDelayed(new QuestionResetTask(securityQuestionsFragment, previousQuestion, 0), 200L);
                        }
                        AppLogger.log("valueLength", "Ended", "SecurityQuestionsFragment");
                    }
                    // Runs on both paths so the save button reflects the latest state.
                    securityQuestionsFragment.updateSaveButton();
                }
                break;
            }
            default: {
                ServiceRequestFragment serviceRequestFragment = (ServiceRequestFragment) this.target;
                if (value != null) {
                    value.toString();
                }
                serviceRequestFragment.lastNameFilled = true;
                ServiceRequestFragment.updateSubmitButton(serviceRequestFragment);
                break;
            }
        }
    }

    /**
     * Position 0 marks the mount type invalid and any other position valid; other types ignore the
     * selection.
     */
    @Override
    public void onOptionSelected(int position, String value) {
        int type = this.type;
        // A null value throws for every type, including those that ignore it.
        value.getClass();
        switch (type) {
            case 13:
                RequestTagFragment requestTagFragment = (RequestTagFragment) this.target;
                requestTagFragment.mountTypeValid = position != 0;
                requestTagFragment.updateContinueButton();
                break;
            default:
                break;
        }
    }

    /**
     * A null exception or a missing activity does nothing. Otherwise the PayPal state is cleared
     * and the message stored before the activity is told and finished; a null message is stored as
     * the text "null".
     */
    public void onError(Exception exception) {
        if (exception != null) {
            PaypalLaunchActivity activity = (PaypalLaunchActivity) ((ConverterConfig) this.target).activity;
            if (activity != null) {
                PaypalState.current = null;
                String code = ActionCodes.code;
                ActionCodes.errorMessage = String.valueOf(exception.getMessage());
                activity.onPaypalError();
                activity.finish();
            }
        }
    }

    @Override
    public void onDialogPositiveClick(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        LoginActivity loginActivity = (LoginActivity) this.target;
        boolean updateCheckEnabled = LoginActivity.updateCheckEnabled;
        loginActivity.onNotificationPermissionDenied();
    }

    /**
     * The adapter is filtered at once. The query is also kept as the status filter while more
     * pages remain, otherwise as the search term.
     */
    @Override
    public void onFilterChanged(String query) {
        VehicleListFragment fragment = (VehicleListFragment) this.target;
        VehicleAdapter vehicleAdapter = fragment.vehicleAdapter;
        if (vehicleAdapter != null) {
            new VehicleFilter(vehicleAdapter, 2).filter(query);
        }
        if (fragment.hasMorePages) {
            fragment.vehicleStatusFilter = query;
        } else {
            fragment.vehicleSearchTerm = query;
        }
    }

    /**
     * Marks holders whose position lies in [positionStart, positionStart + itemCount) as updated.
     * Example: positionStart 3 with itemCount 2 covers positions 3 and 4. Attached children are
     * checked first, then cached views.
     */
    public void viewRangeUpdate(int positionStart, int itemCount, Object payload) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.e.getUnfilteredChildCount();
        int positionEnd = itemCount + positionStart;
        for (int index = 0; index < childCount; index++) {
            View child = recyclerView.e.getUnfilteredChildAt(index);
            RecyclerViewHolder holder = RecyclerView.getChildViewHolderInt(child);
            if (holder != null && !holder.shouldIgnore()) {
                int position = holder.position;
                if (position >= positionStart && position < positionEnd) {
                    holder.addFlags(2);
                    // A null payload requests a full rebind. Once that flag is set, later payloads
                    // are not collected.
                    if (payload == null) {
                        holder.addFlags(1024);
                    } else if ((1024 & holder.flags) == 0) {
                        if (holder.payloads == null) {
                            // The payload list is created lazily, together with a read-only view
                            // of it.
                            holder.unmodifiablePayloads = Collections.unmodifiableList(holder.payloads = new ArrayList());
                        }
                        holder.payloads.add(payload);
                    }
                    ((ItemLayoutParams) child.getLayoutParams()).insetsDirty = true;
                }
            }
        }
        ViewRecycler recycler = recyclerView.b;
        ArrayList cachedViews = (ArrayList) recycler.cachedViews;
        int cacheIndex = cachedViews.size();
        // Walks the cache from the end because recycling removes the entry, which would shift the
        // indexes still to visit.
        while (true) {
            cacheIndex--;
            if (cacheIndex < 0) {
                recyclerView.G0 = true;
                return;
            }
            RecyclerViewHolder cachedHolder = (RecyclerViewHolder) cachedViews.get(cacheIndex);
            if (cachedHolder != null) {
                int position = cachedHolder.position;
                if (position >= positionStart && position < positionEnd) {
                    cachedHolder.addFlags(2);
                    recycler.recycleCachedViewAt(cacheIndex);
                }
            }
        }
    }

    /**
     * Shifts every holder at or after positionStart by itemCount. Example: inserting 2 at 5 moves
     * a holder at 5 to 7 and leaves one at 4 alone.
     */
    public void offsetPositionRecordsForInsert(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.e.getUnfilteredChildCount();
        for (int index = 0; index < childCount; index++) {
            RecyclerViewHolder holder = RecyclerView.getChildViewHolderInt(recyclerView.e.getUnfilteredChildAt(index));
            if (holder != null && !holder.shouldIgnore() && holder.position >= positionStart) {
                holder.offsetPosition(itemCount, false);
                recyclerView.C0.f = true;
            }
        }
        // Cached views shift by the same rule so they match the adapter after the insert.
        ArrayList cachedViews = (ArrayList) recyclerView.b.cachedViews;
        int size = cachedViews.size();
        for (int index = 0; index < size; index++) {
            RecyclerViewHolder cachedHolder = (RecyclerViewHolder) cachedViews.get(index);
            if (cachedHolder != null && cachedHolder.position >= positionStart) {
                cachedHolder.offsetPosition(itemCount, false);
            }
        }
        recyclerView.requestLayout();
        recyclerView.F0 = true;
    }

    /**
     * The moved holder jumps by to - from, and holders in between shift one step to fill the gap.
     * Moving 2 to 5 sends 2 to 5 and 3..5 to 2..4; moving 5 to 2 sends 5 to 2 and 2..4 to 3..5.
     */
    public void offsetPositionRecordsForMove(int from, int to) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.e.getUnfilteredChildCount();
        int start;
        int end;
        int inBetweenOffset;
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            end = from;
            start = to;
            inBetweenOffset = 1;
        }
        for (int index = 0; index < childCount; index++) {
            RecyclerViewHolder holder = RecyclerView.getChildViewHolderInt(recyclerView.e.getUnfilteredChildAt(index));
            if (holder != null) {
                int position = holder.position;
                if (position >= start && position <= end) {
                    if (position == from) {
                        holder.offsetPosition(to - from, false);
                    } else {
                        holder.offsetPosition(inBetweenOffset, false);
                    }
                    recyclerView.C0.f = true;
                }
            }
        }
        // Cached views follow the same mapping as attached children.
        ArrayList cachedViews = (ArrayList) recyclerView.b.cachedViews;
        int cacheStart;
        int cacheEnd;
        int cacheOffset = -1;
        if (from < to) {
            cacheStart = from;
            cacheEnd = to;
        } else {
            cacheEnd = from;
            cacheStart = to;
            cacheOffset = 1;
        }
        int size = cachedViews.size();
        for (int index = 0; index < size; index++) {
            RecyclerViewHolder cachedHolder = (RecyclerViewHolder) cachedViews.get(index);
            if (cachedHolder != null) {
                int position = cachedHolder.position;
                if (position >= cacheStart && position <= cacheEnd) {
                    if (position == from) {
                        cachedHolder.offsetPosition(to - from, false);
                    } else {
                        cachedHolder.offsetPosition(cacheOffset, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.F0 = true;
    }

    /**
     * Prefers a holder that is not hidden and keeps a hidden match only as a fallback. Removed
     * holders never match.
     */
    public RecyclerViewHolder findViewHolderForLayoutPosition(int position) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.e.getUnfilteredChildCount();
        RecyclerViewHolder hiddenHolder = null;
        for (int index = 0; index < childCount; index++) {
            RecyclerViewHolder holder = RecyclerView.getChildViewHolderInt(recyclerView.e.getUnfilteredChildAt(index));
            if (holder != null && !holder.isRemoved() && holder.position == position) {
                if (!((ArrayList) recyclerView.e.hiddenViews).contains(holder.itemView)) {
                    return holder;
                }
                hiddenHolder = holder;
            }
        }
        if (hiddenHolder == null || ((ArrayList) recyclerView.e.hiddenViews).contains(hiddenHolder.itemView)) {
            return null;
        }
        return hiddenHolder;
    }

    /**
     * Commands 1, 2, 4 and 8 forward start and count to the matching call; any other command is
     * ignored.
     */
    public void dispatchUpdate(AdapterUpdate update) {
        int command = update.command;
        RecyclerView recyclerView = (RecyclerView) this.target;
        if (command != 1) {
            if (command == 2) {
                recyclerView.m.a0(update.positionStart, update.itemCount);
                return;
            } else if (command != 4) {
                if (command != 8) {
                    return;
                }
                recyclerView.m.Z(update.positionStart, update.itemCount);
                return;
            } else {
                recyclerView.m.b0(update.positionStart, update.itemCount);
                return;
            }
        }
        recyclerView.m.X(update.positionStart, update.itemCount);
    }

    /**
     * Writes a length-delimited field: the tag with wire type 2, then the byte length, then the
     * body. The size must equal what the schema writes, or readers misparse the fields that
     * follow.
     */
    public void writeMessage(int fieldNumber, Object value, MessageSchema schema) throws IOException {
        CodedOutputStream2 codedOutputStream = (CodedOutputStream2) this.target;
        SerializableMessage message = (SerializableMessage) value;
        codedOutputStream.writeTag(fieldNumber, 2);
        codedOutputStream.writeUInt32NoTag(message.getSerializedSize(schema));
        // The body goes through this holder, which wraps the same stream.
        schema.writeTo(message, this);
    }
}
