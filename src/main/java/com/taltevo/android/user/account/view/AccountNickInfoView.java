/*
 * Drives the account header, which shows the avatar, nickname, tips line and a strip with member
 * level and points. newView() inflates the layout and wires the click handlers. It also registers
 * with the default EventBus until the view is detached from its window. Treasure events store the
 * latest response and re-render, and user-cache events re-render with the response already held.
 * update() derives the header from the cached user and login state. It then scans the settings
 * list for member-level and point entries to decide what the strip shows. The final login check
 * overrides the visibility set by the earlier steps.
 */
package com.taltevo.android.user.account.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.events.main.DrawerLayoutChildViewClickEvent;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.user.UpdateUserCacheEvent;
import com.taltevo.android.user.account.GetUserTreasureEvent;
import com.taltevo.android.user.account.config.AccountConfigHelp;
import com.taltevo.android.user.account.config.AccountConfigType;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;
import com.taltevo.rest.user.GetUserTreasureNewResponse;
import com.taltevo.rest.user.UserInfo;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountNickInfoView extends AccountBaseView<List<PersonalCenterSettingDTO>> {

    public FrameLayout layoutAvatar;
    public CircleImageView ivAvatar;
    public TextView tvName;
    public TextView tvTips;

    public LinearLayout layoutPoints;
    public TextView tvLevel;
    public TextView tvPoints;

    /**
     * Most recent treasure data from GetUserTreasureEvent. While it is null, update() hides both
     * the level and the points text.
     */
    public GetUserTreasureNewResponse treasureResponse;

    public AccountNickInfoView(Activity activity, ViewGroup root, boolean isIndexTab, int indexTabPosition, int drawerLayoutId) {
        super(activity, root, isIndexTab, indexTabPosition, drawerLayoutId);
    }

    @Override
    public void newView() {
        // Registration happens once, here. The only matching unregister is the detach listener
        // below.
        EventBus.getDefault().register(this);

        this.view = LayoutInflater.from(activity).inflate(R.layout.layout_account_nick_info_view, this.root, false);

        ivAvatar = view.findViewById(R.id.iv_avatar);
        tvName = view.findViewById(R.id.tv_name);
        tvTips = view.findViewById(R.id.tv_tips);

        layoutPoints = view.findViewById(R.id.layout_point);
        tvLevel = view.findViewById(R.id.tv_level);
        tvPoints = view.findViewById(R.id.tv_points);

        layoutAvatar = view.findViewById(R.id.layout_avatar);
        layoutAvatar.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Opens the profile editor only if AccessController.verify passes for Access.AUTH.
                // When this view sits in a drawer (drawerLayoutId != 0), the action is posted as a
                // DrawerLayoutChildViewClickEvent instead of being run directly.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (AccessController.verify(activity, Access.AUTH)) {
                            MyProfileEditorActivity.actionActivity(activity);
                        }
                    }
                };
                if (drawerLayoutId != 0) {
                    EventBus.getDefault().post(new DrawerLayoutChildViewClickEvent(drawerLayoutId, runnable));
                } else {
                    runnable.run();
                }
            }
        });

        // Same behaviour as the avatar click: the tips line also leads to the profile editor
        // through the same auth and drawer handling.
        tvTips.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (AccessController.verify(activity, Access.AUTH)) {
                            MyProfileEditorActivity.actionActivity(activity);
                        }
                    }
                };
                if (drawerLayoutId != 0) {
                    EventBus.getDefault().post(new DrawerLayoutChildViewClickEvent(drawerLayoutId, runnable));
                } else {
                    runnable.run();
                }
            }
        });

        // The name gets the same handler too, so the avatar, name and tips all share one entry
        // point to the profile editor.
        tvName.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (AccessController.verify(activity, Access.AUTH)) {
                            MyProfileEditorActivity.actionActivity(activity);
                        }
                    }
                };
                if (drawerLayoutId != 0) {
                    EventBus.getDefault().post(new DrawerLayoutChildViewClickEvent(drawerLayoutId, runnable));
                } else {
                    runnable.run();
                }
            }
        });

        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // After detach, no more treasure or cache events reach this view. Re-attaching
                // does not register it again, because only newView() registers.
                EventBus.getDefault().unregister(AccountNickInfoView.this);
            }
        });
    }

    /**
     * Delivered on the main thread, because update() changes views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserTreasureEvent(GetUserTreasureEvent event) {
        if (event == null) {
            return;
        }
        // An event whose response is null clears the stored response, which hides the level and
        // points on this render.
        this.treasureResponse = event.getTreasureResponse();
        update();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserCacheEvent(UpdateUserCacheEvent event) {
        if (event == null) {
            return;
        }
        // Re-renders the avatar and name from the refreshed user cache, and reuses the treasure
        // response already stored.
        update();
    }

    @Override
    public void update() {
        UserInfo userInfo = UserCacheSupport.get(activity);

        // The user details are shown only when the user is logged in and a cached UserInfo exists.
        // Otherwise the default avatar and the fixed login label are shown, and the tips are
        // hidden.
        if (LocalPreferences.isLoggedIn(activity) && userInfo != null) {
            RequestManager.applyPortrait(ivAvatar, R.drawable.user_avatar_icon, userInfo.getAvatarUrl());
            tvName.setText(userInfo.getNickName());
            tvTips.setVisibility(View.VISIBLE);
        } else {
            ivAvatar.setImageResource(R.drawable.user_avatar_icon);
            tvName.setText("登录/注册");
            tvTips.setVisibility(View.GONE);
        }

        // Becomes true if at least one of the level or points entries ends up visible, and that
        // decides the visibility of the whole strip.
        boolean showPoints = false;
        // With no settings, only the strip container is hidden. tvLevel and tvPoints keep whatever
        // visibility an earlier update gave them.
        if (CollectionUtils.isEmpty(data)) {
            layoutPoints.setVisibility(View.GONE);
        } else {
            for (PersonalCenterSettingDTO dto : data) {
                boolean showable = TrueOrFalseFlag.fromCode(dto.getShowable()) == TrueOrFalseFlag.TRUE;
                String name = dto.getName();
                // Only MEMBER_LEVEL and POINT entries affect the header. Every other type is
                // skipped.
                switch (AccountConfigType.fromCode(dto.getType())) {
                    case MEMBER_LEVEL:
                        // The level is hidden if there is no treasure data, its text is empty, or
                        // the entry is not showable.
                        if (treasureResponse == null
                                || TextUtils.isEmpty(treasureResponse.getVipLevelText())
                                || !showable) {
                            tvLevel.setVisibility(View.GONE);
                        } else {
                            showPoints = true;
                            tvLevel.setText(treasureResponse.getVipLevelText());
                            tvLevel.setVisibility(View.VISIBLE);
                        }
                        break;
                    case POINT:
                        if (treasureResponse == null
                                || treasureResponse.getPoint() == null
                                || !showable) {
                            tvPoints.setVisibility(View.GONE);
                        } else {
                            showPoints = true;
                            // Writes the point URL into the settings entry itself, so that
                            // AccountConfigHelp.action opens that URL when the points are tapped.
                            dto.setLinkUrl(treasureResponse.getPointUrl());
                            // The entry's name is appended with no separator. For example, a point
                            // value of 120 and a name "pts" show as "120pts".
                            tvPoints.setText(treasureResponse.getPoint() + name);
                            tvPoints.setVisibility(View.VISIBLE);
                            // The listener is replaced on every update and captures the DTO from
                            // this pass, so a tap uses the latest link.
                            tvPoints.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View v) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            AccountConfigHelp.action(activity, dto, isIndexTab, indexTabPosition);
                                        }
                                    };
                                    if (drawerLayoutId != 0) {
                                        EventBus.getDefault().post(new DrawerLayoutChildViewClickEvent(drawerLayoutId, runnable));
                                    } else {
                                        runnable.run();
                                    }
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }
            }
            // When the strip is shown, it takes the place of the tips line. When the strip is
            // hidden, the tips keep the visibility set by the login check above.
            if (showPoints) {
                layoutPoints.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.GONE);
            } else {
                layoutPoints.setVisibility(View.GONE);
            }
        }
        // A logged-out user never sees the tips or the strip, even if treasure data from an
        // earlier session is still stored.
        if (!LocalPreferences.isLoggedIn(activity)) {
            tvTips.setVisibility(View.GONE);
            layoutPoints.setVisibility(View.GONE);
        }
    }
}
