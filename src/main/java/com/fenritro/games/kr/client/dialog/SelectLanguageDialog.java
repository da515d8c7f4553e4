/*
 * Dialog listing English, Russian and German options; each option view maps to a Language, and a
 * click reports that language to the registered listener and then closes the dialog.
 */
package com.fenritro.games.kr.client.dialog;

import android.content.Context;
import android.view.View;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.data.language.Language;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseDialog;

public class SelectLanguageDialog extends BaseDialog implements View.OnClickListener {

    private SelectLanguageListener mSelectLanguageListener;

    /**
     * Keyed by view instance, so onClick can look up the language of the exact view clicked.
     */
    private Map<View, Language> mViewLanguageMap = new HashMap<>();

    public interface SelectLanguageListener {
        void onLanguageSelected(Language selectedLanguage);
    }

    public SelectLanguageDialog(Context context) {
        super(context);
        initializeSelectLanguageDialog();
    }

    private void initializeSelectLanguageDialog() {
        View v = null;

        v = findViewById(R.id.kr_selectLanguageDialog_en);
        v.setOnClickListener(this);
        mViewLanguageMap.put(v, Language.EN);

        v = findViewById(R.id.kr_selectLanguageDialog_ru);
        v.setOnClickListener(this);
        mViewLanguageMap.put(v, Language.RU);

        v = findViewById(R.id.kr_selectLanguageDialog_de);
        v.setOnClickListener(this);
        mViewLanguageMap.put(v, Language.DE);

    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_selectLanguageDialog_title);
    }

    public void setSelectLanguageListener(SelectLanguageListener listener) {
        mSelectLanguageListener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click does nothing and the dialog stays open.
        if (mSelectLanguageListener == null) {
            return;
        }

        if (mViewLanguageMap.containsKey(v)) {
            mSelectLanguageListener.onLanguageSelected(mViewLanguageMap.get(v));
        } else {
            // A click from a view not in the map reports Language.DEFAULT instead.
            mSelectLanguageListener.onLanguageSelected(Language.DEFAULT);
        }

        // The dialog closes only after the listener has been told the choice.
        dismiss();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_select_language_dialog_content;
    }
}
