/*
 * Binds a HealthHistoryEntity into one row of TextViews. For each of the hbp, lbp, hr, bs and spo
 * codes it picks a text and a text color, and it also shows the entity's proposal, conclusion, bp
 * state message and a reformatted creation time. setEntity (directly or through setVariable)
 * stores the entity, registers it for change callbacks and sets dirty bit 0x1, while invalidateAll
 * sets bit 0x2, and both then ask for a rebind. executeBindings takes and clears those bits under
 * the lock, derives per-code branch bits in a local copy, and writes the views only when bit 0x1
 * or 0x2 was set.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvivia.base.utils.StringUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.entities.health.HealthHistoryEntity;
import com.library.utils.DateTimeUtil;
import com.milador.mvvm.utils.SafeUnbox;

public class LayoutHealthHistoryItemBindingImpl extends LayoutHealthHistoryItemBinding  {

    /**
     * Both tables stay null, which tells mapBindings there are no included layouts and no extra
     * id-only views to collect for this row.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks a new or changed entity and bit 0x2 a full invalidation; starting at -1, with
     * all bits set, keeps hasPendingBindings true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    /**
     * The numeric suffix is the view's slot in the array from mapBindings: mboundView2 to
     * mboundView6 show the hbp, lbp, hr, bs and spo results, 7 and 8 depend on the bp state
     * message, 9 shows the conclusion and 10 the proposal.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Walks the hierarchy under root and collects its 11 bound views into an array indexed by
     * slot, which the private constructor then unpacks.
     */
    public LayoutHealthHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutHealthHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field slot, 0, is the observed entity; slot 1 of the array is passed to
        // the parent constructor and is used later in this class as tvHistoryTime.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared after lookup; the root instead gets the binding's own
        // tag from setRootTag below.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvHistoryTime.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x2 so the first pass writes every view, even before any entity is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them, so a pending 0x1 bit is dropped; 0x2 alone
        // still passes every 0x3 check in executeBindings, so nothing is skipped.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, 0x1 or 0x2, means executeBindings still has views to write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 27 is handled; for any other id the entity is left untouched, and false
        // tells the caller that the variable does not belong to this layout.
        boolean variableSet = true;
        // 27 is the id of the "entity" variable
        if (27 == variableId) {
            setEntity((com.milador.smart.tablet.entities.health.HealthHistoryEntity) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.milador.smart.tablet.entities.health.HealthHistoryEntity Entity) {
        // Observes the new entity in local field slot 0, so its later changes reach onFieldChange
        // with localFieldId 0; a null entity is still stored and bound, with every code at its
        // default.
        updateRegistration(0, Entity);
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 27 for anyone observing this binding's entity, then schedules the
        // rebind that applies the new dirty bit.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other localFieldId is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.milador.smart.tablet.entities.health.HealthHistoryEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.milador.smart.tablet.entities.health.HealthHistoryEntity Entity, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; a change reported under any other field id
        // leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a setEntity arriving while
        // the views are being written sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The entity is read once into a local, so every view in this pass comes from the same
        // object even if setEntity runs meanwhile.
        HealthHistoryEntity entity = this.entity;
        int bsCode = 0;
        int spoCode = 0;
        int hbpCode = 0;
        int hrCode = 0;
        int lbpCode = 0;
        boolean bsNoData = false;
        boolean spoNoData = false;
        boolean hbpNoData = false;
        boolean hrNoData = false;
        boolean lbpNoData = false;
        boolean hasBpStateMsg = false;
        String entityConclusion = null;
        String entityProposal = null;
        String entityBpStateMsg = null;
        String historyTime = null;

        // All entity-derived values are recomputed only when bit 0x1 or 0x2 is set; otherwise the
        // locals keep their defaults and the final write block is skipped as well.
        if ((dirtyFlags & 0x3L) != 0) {
                // Registers the entity being bound in slot 0 again, so the observed object matches
                // the one whose values are shown.
                updateRegistration(0, entity);
                int entityBsCode = 0;
                int entitySpoCode = 0;
                int entityHbpCode = 0;
                int entityHrCode = 0;
                int entityLbpCode = 0;
                String entityCreateDate = null;
                // With a null entity the getters are skipped, so every code starts at 0 and every
                // string stays null.
                if (entity != null) {
                    entityBsCode = entity.getBsCode();
                    entitySpoCode = entity.getSpoCode();
                    entityConclusion = entity.getConclusion();
                    entityProposal = entity.getProposal();
                    entityBpStateMsg = entity.getBpStateMsg();
                    entityHbpCode = entity.getHbpCode();
                    entityHrCode = entity.getHrCode();
                    entityCreateDate = entity.getCreateDate();
                    entityLbpCode = entity.getLbpCode();
                }

                bsCode = SafeUnbox.unbox(entityBsCode);
                spoCode = SafeUnbox.unbox(entitySpoCode);
                boolean bpStateMsgEmpty = StringUtils.isEmpty(entityBpStateMsg);
                hbpCode = SafeUnbox.unbox(entityHbpCode);
                hrCode = SafeUnbox.unbox(entityHrCode);
                // The create date is parsed with the TIME_TYPE_1 pattern into milliseconds, then
                // formatted with TIME_TYPE_6 for the time view.
                long createTime = DateTimeUtil.getTimeMillisecond(entityCreateDate, DateTimeUtil.TIME_TYPE_1);
                lbpCode = SafeUnbox.unbox(entityLbpCode);
                // a code of -1 means there is no measurement
                bsNoData = bsCode == -1;
                spoNoData = spoCode == -1;
                hasBpStateMsg = !bpStateMsgEmpty;
                hbpNoData = hbpCode == -1;
                hrNoData = hrCode == -1;
                historyTime = DateTimeUtil.getSimpleNewChatTime(createTime, true, DateTimeUtil.TIME_TYPE_6);
                lbpNoData = lbpCode == -1;

                // Each block below records the branch a code takes as a pair of bits in the local
                // copy. For example, bs with code 3 gets 0x100 for its color and 0x10000000000 for
                // its text, while bs with code -1 gets 0x200 and 0x20000000000 instead. The later
                // stages test these bits rather than re-checking the codes.
                if((dirtyFlags & 0x3L) != 0) {
                    if(bsNoData) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(spoNoData) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(hbpNoData) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(hrNoData) {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(lbpNoData) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x400000L;
                    }
                }
        }

        // a code of 0 means the value is normal
        int lbpColor = 0;
        String lbpText = null;
        // Runs only when lbp has data: bit 0x400 drives the color and 0x400000 the text. Code 0
        // gives rgb_3C3D49 and str_health_lbp_normal, while any code other than 0 and -1, such as
        // 2, gives rgb_F54442 and str_health_lbp_not_normal.
        if ((dirtyFlags & 0x400400L) != 0) {
                boolean lbpNormal = lbpCode == 0;
                if ((dirtyFlags & 0x400L) != 0) {
                    dirtyFlags |= lbpNormal ? 0x8L : 0x4L;
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                    dirtyFlags |= lbpNormal ? 0x8000000L : 0x4000000L;
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    lbpColor = getColorFromResource(mboundView3, lbpNormal ? R.color.rgb_3C3D49 : R.color.rgb_F54442);
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                    lbpText = mboundView3.getResources().getString(lbpNormal ? R.string.str_health_lbp_normal : R.string.str_health_lbp_not_normal);
                }
        }

        boolean bsNormal = false;
        int bsColor = 0;
        // bs has data when bit 0x100 (color) or 0x10000000000 (text) is set. bsNormal is declared
        // outside the block because the text stage reuses it, and an abnormal bs sets 0x40 so that
        // its text comes from the entity's bs state message.
        if ((dirtyFlags & 0x10000000100L) != 0) {
                bsNormal = bsCode == 0;
                if ((dirtyFlags & 0x10000000000L) != 0) {
                    dirtyFlags |= bsNormal ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    dirtyFlags |= bsNormal ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    bsColor = getColorFromResource(mboundView5, bsNormal ? R.color.rgb_3C3D49 : R.color.rgb_F54442);
                }
        }

        boolean hrNormal = false;
        int hrColor = 0;
        // Same pattern for hr: 0x400000000 drives the color and 0x100000000 the text. hrNormal is
        // reused when hrText is chosen below, and 0x1000000000 marks an abnormal hr whose text
        // comes from getHrStateMsg.
        if ((dirtyFlags & 0x500000000L) != 0) {
                hrNormal = hrCode == 0;
                if ((dirtyFlags & 0x400000000L) != 0) {
                    dirtyFlags |= hrNormal ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x100000000L) != 0) {
                    dirtyFlags |= hrNormal ? 0x2000000000L : 0x1000000000L;
                }
                if ((dirtyFlags & 0x400000000L) != 0) {
                    hrColor = getColorFromResource(mboundView4, hrNormal ? R.color.rgb_3C3D49 : R.color.rgb_F54442);
                }
        }

        int hbpColor = 0;
        String hbpText = null;
        // Like lbp, and unlike bs, spo and hr, an abnormal hbp shows the fixed
        // str_health_hbp_not_normal string rather than a message from the entity; 0x40000000
        // drives the color and 0x1000 the text.
        if ((dirtyFlags & 0x40001000L) != 0) {
                boolean hbpNormal = hbpCode == 0;
                if ((dirtyFlags & 0x40000000L) != 0) {
                    dirtyFlags |= hbpNormal ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                    dirtyFlags |= hbpNormal ? 0x8000000000L : 0x4000000000L;
                }
                if ((dirtyFlags & 0x40000000L) != 0) {
                    hbpColor = getColorFromResource(mboundView2, hbpNormal ? R.color.rgb_3C3D49 : R.color.rgb_F54442);
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                    hbpText = mboundView2.getResources().getString(hbpNormal ? R.string.str_health_hbp_normal : R.string.str_health_hbp_not_normal);
                }
        }

        boolean spoNormal = false;
        int spoColor = 0;
        // For spo, 0x10 drives the color and 0x40000 the text; 0x10000000 marks the abnormal case,
        // whose text is the entity's spo state message.
        if ((dirtyFlags & 0x40010L) != 0) {
                spoNormal = spoCode == 0;
                if ((dirtyFlags & 0x10L) != 0) {
                    dirtyFlags |= spoNormal ? 0x2000000L : 0x1000000L;
                }
                if ((dirtyFlags & 0x40000L) != 0) {
                    dirtyFlags |= spoNormal ? 0x20000000L : 0x10000000L;
                }
                if ((dirtyFlags & 0x10L) != 0) {
                    spoColor = getColorFromResource(mboundView6, spoNormal ? R.color.rgb_3C3D49 : R.color.rgb_F54442);
                }
        }

        String lbpDisplayText;
        // The no-data overrides run after the normal/abnormal stage, so any code of -1 ends with
        // the rgb_3C3D49 color; here hbp and lbp also get their no_data strings, for example hbp
        // -1 shows str_health_hbp_no_data.
        if ((dirtyFlags & 0x3L) != 0) {
                if (spoNoData) {
                    spoColor = getColorFromResource(mboundView6, R.color.rgb_3C3D49);
                }
                if (bsNoData) {
                    bsColor = getColorFromResource(mboundView5, R.color.rgb_3C3D49);
                }
                if (lbpNoData) {
                    lbpColor = getColorFromResource(mboundView3, R.color.rgb_3C3D49);
                }
                if (hbpNoData) {
                    hbpText = mboundView2.getResources().getString(R.string.str_health_hbp_no_data);
                }
                lbpDisplayText = lbpNoData ? mboundView3.getResources().getString(R.string.str_health_lbp_no_data) : lbpText;
                if (hbpNoData) {
                    hbpColor = getColorFromResource(mboundView2, R.color.rgb_3C3D49);
                }
                if (hrNoData) {
                    hrColor = getColorFromResource(mboundView4, R.color.rgb_3C3D49);
                }
        }
        else {
                hbpColor = 0;
                bsColor = 0;
                hrColor = 0;
                hbpText = null;
                lbpDisplayText = null;
                spoColor = 0;
                lbpColor = 0;
        }

        String bsText = null;
        String spoText = null;
        String hrStateMsg = null;
        // State messages are fetched only for codes that took the abnormal branch (0x40 for bs,
        // 0x10000000 for spo, 0x1000000000 for hr), and each fetch also needs a non-null entity.
        if ((dirtyFlags & 0x1010000040L) != 0) {
                bsText = (dirtyFlags & 0x40L) != 0 && entity != null ? entity.getBsStateMsg() : null;
                spoText = (dirtyFlags & 0x10000000L) != 0 && entity != null ? entity.getSpoStateMsg() : null;
                hrStateMsg = (dirtyFlags & 0x1000000000L) != 0 && entity != null ? entity.getHrStateMsg() : null;
        }
        // A normal bs replaces the state message with str_health_bs_normal; when the has-data text
        // bit is absent, no bs text is kept.
        if ((dirtyFlags & 0x10000000000L) != 0) {
                if (bsNormal) {
                    bsText = mboundView5.getResources().getString(R.string.str_health_bs_normal);
                }
        }
        else {
                bsText = null;
        }
        if ((dirtyFlags & 0x40000L) != 0) {
                if (spoNormal) {
                    spoText = mboundView6.getResources().getString(R.string.str_health_spo_normal);
                }
        }
        else {
                spoText = null;
        }
        // Worked case for hr: code 0 gives str_health_hr_normal and code 5 gives the entity's hr
        // state message. Code -1 misses bit 0x100000000, so it yields null here and is replaced by
        // str_health_hr_no_data just below.
        String hrText = (dirtyFlags & 0x100000000L) != 0
                ? hrNormal ? mboundView4.getResources().getString(R.string.str_health_hr_normal) : hrStateMsg : null;
        // The no-data strings for spo, hr and bs are applied last, so they take priority over
        // anything chosen above.
        if ((dirtyFlags & 0x3L) != 0) {
                if (spoNoData) {
                    spoText = mboundView6.getResources().getString(R.string.str_health_spo_no_data);
                }
                if (hrNoData) {
                    hrText = mboundView4.getResources().getString(R.string.str_health_hr_no_data);
                }
                if (bsNoData) {
                    bsText = mboundView5.getResources().getString(R.string.str_health_bs_no_data);
                }
        }
        else {
                bsText = null;
                hrText = null;
                spoText = null;
        }

        // Views are written only after a full or entity-driven invalidation; a pass with neither
        // bit leaves the row exactly as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, entityProposal);
            TextViewBindingAdapter.setText(this.mboundView2, hbpText);
            this.mboundView2.setTextColor(hbpColor);
            TextViewBindingAdapter.setText(this.mboundView3, lbpDisplayText);
            this.mboundView3.setTextColor(lbpColor);
            TextViewBindingAdapter.setText(this.mboundView4, hrText);
            this.mboundView4.setTextColor(hrColor);
            TextViewBindingAdapter.setText(this.mboundView5, bsText);
            this.mboundView5.setTextColor(bsColor);
            TextViewBindingAdapter.setText(this.mboundView6, spoText);
            this.mboundView6.setTextColor(spoColor);
            // mboundView7 gets no text here; it and mboundView8 both depend on hasBpStateMsg,
            // which is false when StringUtils.isEmpty reports the bp state message empty.
            BindingAdapters.setGoneUnless(this.mboundView7, hasBpStateMsg);
            TextViewBindingAdapter.setText(this.mboundView8, entityBpStateMsg);
            BindingAdapters.setGoneUnless(this.mboundView8, hasBpStateMsg);
            TextViewBindingAdapter.setText(this.mboundView9, entityConclusion);
            // tvHistoryTime comes from the parent class and receives the TIME_TYPE_6 string built
            // from the create date.
            TextViewBindingAdapter.setText(this.tvHistoryTime, historyTime);
        }
    }
}
