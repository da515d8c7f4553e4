/*
 * Settings panel for choosing EN, RU or DE and saving the choice. Two maps link each option view
 * to its language name and back; at start the stored language's view is highlighted. Clicking an
 * option marks it as selected and enables Save. Save writes the chosen language to GameSettings,
 * disables itself and shows a toast.
 */
package com.fenritro.games.kr.client.view.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.data.language.Language;
import com.fenritro.games.kr.client.util.GameSettings;

import java.util.HashMap;
import java.util.Map;

public class LanguageSettingsView extends AbstractSettingsView implements View.OnClickListener {

    private Language mSelectedLanguage;
    private Language mPreviousSelectedLanguage;

    /**
     * Values are language.toString(); onClick turns them back with Language.valueOf, so toString
     * must return the constant name.
     */
    private Map<View, String> mViewLanguageMap = new HashMap<>();
    private Map<String, View> mLanguageViewMap = new HashMap<>();

    private Button mSaveButton;

    public LanguageSettingsView(Context context) {
        super(context);
        initializeGui();
    }

    public LanguageSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeGui();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.kr_settings_language_content;
    }

    private void initializeGui() {
        initializeLanguageView(findViewById(R.id.kr_selectLanguageDialog_en), Language.EN);
        initializeLanguageView(findViewById(R.id.kr_selectLanguageDialog_ru), Language.RU);
        initializeLanguageView(findViewById(R.id.kr_selectLanguageDialog_de), Language.DE);

        mPreviousSelectedLanguage = GameSettings.getInstance().getLanguage(getContext());

        if (mPreviousSelectedLanguage != null) {
            // If the stored language has no view, get returns null and selectLanguageView clears
            // the selection of every view.
            selectLanguageView(mLanguageViewMap.get(mPreviousSelectedLanguage.toString()));
        }

        mSaveButton = findViewById(R.id.kr_settings_language_save);
        mSaveButton.setOnClickListener(this);
        // Save stays disabled until an option is clicked, so mSelectedLanguage is set before any
        // save.
        mSaveButton.setEnabled(false);
    }

    private void initializeLanguageView(View v, Language language) {
        v.setOnClickListener(this);
        mViewLanguageMap.put(v, language.toString());
        mLanguageViewMap.put(language.toString(), v);
    }

    @Override
    public void onClick(View v) {
        if (v == mSaveButton) {
            if (mSaveButton == null) {
                return;
            }
            GameSettings.getInstance().setLanguage(getContext(), mSelectedLanguage);
            mPreviousSelectedLanguage = mSelectedLanguage;
            mSaveButton.setEnabled(false);
            Toast.makeText(getContext(), R.string.kr_settings_language_saved, Toast.LENGTH_SHORT).show();
        } else {
            String languageName = mViewLanguageMap.get(v);
            if (languageName != null) {
                mSelectedLanguage = Language.valueOf(languageName);
                // Save is enabled even when the clicked language equals the one already saved.
                mSaveButton.setEnabled(true);
            }
            // Runs for every non-Save click, including views with no language name.
            selectLanguageView(v);
        }
    }

    private void selectLanguageView(View v) {
        for (View languageView : mViewLanguageMap.keySet()) {
            // Exactly the passed view ends up selected; a view not in the map or null leaves none
            // selected.
            languageView.setSelected(languageView == v);
        }
    }

}
