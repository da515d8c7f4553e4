/*
 * Builds the main profile-settings form and writes the result into the shared player entries; it
 * serves both ordinary settings and a first login. initializeView must run first: it finds the
 * child views, routes their clicks to this view and fills nickname, avatar, brush and gender from
 * the profile. Gender clicks go through applyGenderSelection, which keeps both options and their
 * labels in step and may draw a new random avatar. The avatar and brush buttons open a goods
 * picker. Save copies nickname, gender index, avatar and any picked brush into the entries,
 * registers the player, then notifies the callback.
 */
package com.fenritro.games.kr.client.view.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.dialog.SelectGoodsDialog;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import com.fenritro.games.kr.client.data.user.UserEntity.Gender;

import unnamed.GenderTextFormatter;
import unnamed.GoodsItem;
import unnamed.ImageLoader;
import unnamed.InfoPlayer;
import unnamed.ListenerAdapter;
import unnamed.MultiTypeWrapper;
import unnamed.NicknameWatcher;
import unnamed.PlayerProfile;
import unnamed.SettingsCallback;

public class MainSettingsView extends AbstractSettingsView implements View.OnClickListener
{
    public static final int SETTINGS_MODE = 0;
    public static final int FIRST_LOGIN_MODE = 1;

    public SettingsCallback mainSettingsCallback;

    /**
     * Holds SETTINGS_MODE or FIRST_LOGIN_MODE. First-login mode changes the save button text and
     * hides the change-button layout. It also makes every gender pick draw a random avatar and
     * rewrite the nickname.
     */
    public int mode = SETTINGS_MODE;
    public EditText nicknameField;
    public ImageView avatarView;
    public ImageView brushView;
    public String avatarUrl;
    /** The brush picked in this form (goods name), saved with the profile; null when unchanged. */
    public String brush;

    public View femaleOption;
    public View maleOption;

    public View femaleLabel;
    public View maleLabel;
    public Button saveButton;
    public Button avatarButton;
    public Button brushButton;

    public int level;

    public Gender gender;
    /**
     * Gender from the previous applyGenderSelection call. It is null until the first call, which
     * lets the profile's own avatar survive the initial selection in settings mode.
     */
    public Gender lastGender = null;

    public List availableGoods;
    public List unlockedGoods;

    public MainSettingsView(Context context)
    {
        super(context);
    }

    public MainSettingsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override public int getContentLayout()
    {
        return R.layout.kr_settings_main_content;
    }

    public int getMode() {
        return mode;
    }

    public void initializeView(PlayerProfile player, int mode, List<GoodsItem> availableGoods, List<GoodsItem> unlockedGoods) {

        this.mode = mode;

        this.availableGoods = availableGoods;
        this.unlockedGoods = unlockedGoods;

        saveButton = findViewById(R.id.kr_settings_main_save);
        saveButton.setOnClickListener(this);
        if (this.mode == FIRST_LOGIN_MODE) {
            saveButton.setText(R.string.kr_firstLoginDialog_play);
        }

        // Taken from player.money, cut to int, and only passed on to the goods pickers.
        level = (int) player.money;

        nicknameField = findViewById(R.id.kr_settings_main_nickname);
        // The watcher is added before setText, so it also sees the nickname loaded from the
        // profile.
        nicknameField.addTextChangedListener(new NicknameWatcher(this, 0));
        nicknameField.setText(player.nick);

        if (this.mode == FIRST_LOGIN_MODE) {
            View changeBtnLayout = findViewById(R.id.kr_settings_change_btn_layout);
            changeBtnLayout.setVisibility(View.GONE);
        }

        avatarButton = findViewById(R.id.kr_settings_btn_change_avatar);
        avatarButton.setOnClickListener(this);

        brushButton = findViewById(R.id.kr_settings_btn_change_brush);
        brushButton.setOnClickListener(this);

        avatarView = findViewById(R.id.kr_settings_main_avatar);
        avatarView.setOnClickListener(this);

        brushView = findViewById(R.id.kr_dialog_profile_brush_view);
        ImageLoader.load(getContext(), avatarView, player.avatar, -1, -1);
        if (this.mode == FIRST_LOGIN_MODE) {
            ImageLoader.load(getContext(), brushView, "goods://" + player.brush, -1, -1);
        }
        else {
            ImageLoader.load(getContext(), brushView, "goods://" + player.brush, R.drawable.kr_brush_default , 0);
        }

        avatarUrl = player.avatar;

        maleOption = findViewById(R.id.kr_settings_main_gender_male);
        femaleOption = findViewById(R.id.kr_settings_main_gender_female);

        maleLabel = findViewById(R.id.kr_settings_main_gender_male_text);
        femaleLabel = findViewById(R.id.kr_settings_main_gender_female_text);

        maleOption.setOnClickListener(this);
        femaleOption.setOnClickListener(this);

        gender = player.gender;
        // With NONE, both options stay unselected and gender stays NONE, so save is refused until
        // the user picks one.
        if (gender != Gender.NONE) {
            applyGenderSelection(gender == Gender.MALE ? maleOption : femaleOption, false);
        }
    }

    // gender changed
    public final void applyGenderSelection(View selected, boolean updateNickname) {
        // Selection is derived from the view passed in, so anything other than the male option
        // counts as female.
        maleOption.setSelected(selected == maleOption);
        femaleOption.setSelected(selected == femaleOption);

        maleLabel.setSelected(selected == maleOption);
        femaleLabel.setSelected(selected == femaleOption);

        Gender gender = selected == maleOption ? Gender.MALE : Gender.FEMALE;
        // Example in settings mode: the initial MALE call sees lastGender null and keeps the
        // profile avatar. Clicking female then finds MALE != FEMALE and draws a female avatar;
        // clicking female again changes nothing. In first-login mode even the initial call from
        // initializeView replaces the profile avatar.
        if (mode == FIRST_LOGIN_MODE || (lastGender != gender && lastGender != null)) {
            // In first-login mode every call, and in settings mode a change of gender, picks a
            // random avatar of the gender. The avatar shown is the one saved.
            avatarUrl = gender == Gender.MALE ? SelectGoodsDialog.getRandomMaleAvatarUrl() : SelectGoodsDialog.getRandomFemaleAvatarUrl();
            ImageLoader.load(getContext(), avatarView, avatarUrl, -1, -1);
        }

        if (updateNickname) {
            // Replaces whatever the user typed with the formatter's text for the gender. onClick
            // asks for this only in first-login mode; selectGender always does.
            nicknameField.setText(GenderTextFormatter.format(getContext(), gender));
        }

        lastGender = gender;
    }

    @Override public void onClick(View v) {
        if(v == maleOption) {
            gender = Gender.MALE;
            applyGenderSelection(v, mode == FIRST_LOGIN_MODE);
        } else if(v == femaleOption) {
            gender = Gender.FEMALE;
            applyGenderSelection(v, mode == FIRST_LOGIN_MODE);
        } else if(v == avatarButton || v == avatarView) {
            // The avatar picker is built with the current gender, the level and availableGoods;
            // the brush picker below takes only level and unlockedGoods.
            SelectGoodsDialog dialog = new SelectGoodsDialog(getContext(), gender, level, availableGoods);

            dialog.selectListener = new ListenerAdapter(this, 18);

            dialog.show();
        } else if(v == brushButton) {
            SelectGoodsDialog dialog = new SelectGoodsDialog(getContext(), level, unlockedGoods);
            dialog.selectListener = new MultiTypeWrapper(this, 21);
            dialog.show();
        } else if(v == saveButton && gender != null && gender != Gender.NONE) {
            InfoPlayer player = InfoPlayer.getInstance();
            String nickname = nicknameField.getText().toString().trim();

            ConcurrentHashMap map = player.entries;
            map.put("nick", nickname);
            int pos = -1;
            // Gender is stored as its position in Gender.values(), as a string, so the first
            // constant is saved as "0".
            for(int i = 0; i < Gender.values().length; i++) {
                Gender val = Gender.values()[i];
                if(val == gender) {
                    pos = i;
                    break;
                }
            }

            map.put("gender", String.valueOf(pos));
            // The avatar shown: loaded from the profile, picked, or drawn on a gender change.
            map.put("avatar", avatarUrl);
            if (brush != null) {
                map.put("brush", brush);
            }


            // All entries are put before register, and the callback runs only after register
            // returns.
            player.register();

            if (mainSettingsCallback != null) {
                mainSettingsCallback.onSaved();
            }

        } else if (v == saveButton) {
            Toast.makeText(getContext(), R.string.kr_firstLoginDialog_selectGender_error, Toast.LENGTH_LONG).show();
        }

    }

    public void selectGender(Gender gender) {
        View selected = gender == Gender.FEMALE ? femaleOption : maleOption;
        // Any value other than FEMALE, including NONE or null, selects male, and the nickname is
        // always rewritten.
        this.gender = gender == Gender.FEMALE ? Gender.FEMALE : Gender.MALE;
        applyGenderSelection(selected, true);
    }

    public void setMainSettingsCallback(SettingsCallback callback) {
        mainSettingsCallback = callback;
    }

}
