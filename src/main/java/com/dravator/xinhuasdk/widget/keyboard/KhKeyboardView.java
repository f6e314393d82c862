/*
 * Drives two CustomKeyboardViews inside one root view: a number keyboard and a word view that
 * swaps between letter and symbol keyboards. attachEditText() chooses the target field, shows the
 * header and picks a keyboard from the field's input type. Both views share one action listener,
 * whose onKey edits the attached EditText at the cursor or handles delete, shift, number/word and
 * letter/symbol switching. The flags shifted, keyboardShown and symbolMode record the current
 * state. setShift rewrites the labels and codes of the letter keys in place. Key presses do
 * nothing until attachEditText() has set a field.
 */
package com.dravator.xinhuasdk.widget.keyboard;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.dravator.xinhuasdk.R;

import java.util.List;

/**
 * 键盘管理器：注意焦点
 * <p>
 */
public class KhKeyboardView {

    /**
     * 键盘视图
     */
    public final CustomKeyboardView numberView, wordView;

    /**
     * 各种键盘：字母、特殊字符
     */
    public final Keyboard wordKeyboard, symbolKeyboard;
    // 大写标志
    public boolean shifted = false;
    /**
     * 是否显示数字键盘，默认显示
     */
    public boolean keyboardShown = true;
    /**
     * 是否显示特殊字符键盘，默认否
     */
    public boolean symbolMode = false;

    /**
     * 当前输入框
     */
    public EditText editText;
    /**
     * 主UI
     */
    public final View rootView;

    /**
     * Shown by attachEditText() and hidden by hideKeyboard(); the show methods leave it unchanged.
     */
    public final View headerView;

    /**
     * @param activity
     * @param rootView 界面的跟view
     */
    public KhKeyboardView(Activity activity, View rootView) {
        /**
         * 键盘按键监听
         */
        KeyboardView.OnKeyboardActionListener mNumberKeyListener = new KeyboardView.OnKeyboardActionListener() {

            @Override
            public void swipeUp() {

            }

            @Override
            public void swipeRight() {

            }

            @Override
            public void swipeLeft() {

            }

            @Override
            public void swipeDown() {

            }

            @Override
            public void onText(CharSequence text) {

            }

            /*空实现*/
            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onPress(int key) {
                if (key == -1) {
                    wordKeyboard.getKeys();
                    wordView.setPreviewEnabled(false);
                } else if (key == Keyboard.KEYCODE_DELETE) {
                    wordView.setPreviewEnabled(false);
                } else if (key == 32) {
                    wordView.setPreviewEnabled(false);
                } else
                    wordView.setPreviewEnabled(true);

            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                try {
                    // No attached field means key presses are ignored.
                    if (editText == null)
                        return;
                    Editable editable = editText.getText();
                    // With a selection, delete removes the character before its start and insert
                    // adds at its start, so the selected text is not replaced.
                    int start = editText.getSelectionStart();
                    // 完成
                    if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                        // Keyboard.KEYCODE_CANCEL (-3) hides the keyboards without inserting
                        // anything.
                        hideKeyboard();
                    }
                    // 回退
                    else if (primaryCode == Keyboard.KEYCODE_DELETE || primaryCode == Keyboard.KEYCODE_DELETE-30) {
                        // -35 is KEYCODE_DELETE (-5) minus 30; both remove one character before
                        // the cursor, and a cursor at 0 deletes nothing.
                        if (editable != null && editable.length() > 0) {
                            if (start > 0) {
                                editable.delete(start - 1, start);
                            }
                        }
                    }
                    //大小写
                    else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                        if (shifted) {
                            setShift(false);
                        } else {
                            setShift(true);
                        }
                    }
                    //数字、字母切换
                    else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
                        // keyboardShown true means the number view is up; switching to the word
                        // view resets it to letters but keeps the current shift state.
                        if (keyboardShown) {
                            showWordKeyboard(false);
                            if (wordView != null) {
                                symbolMode = false;
                                wordView.setKeyboard(wordKeyboard);
                            }
                        } else {
                            showNumberKeyboard();
                        }
                    }
                    //字母、符号切换
                    else if (primaryCode == 90001) {
                        // 90001 toggles the word view between letters and symbols and records the
                        // choice in symbolMode.
                        if (symbolMode) {
                            if (wordView != null) {
                                symbolMode = false;
                                wordView.setKeyboard(wordKeyboard);
                            }
                        } else {
                            try {
                                if (wordKeyboard != null) {
                                    symbolMode = true;
                                    wordView.setKeyboard(symbolKeyboard);
                                }
                            } catch (Exception ignored) {
                                // 切换失败时忽略
                            }
                        }
                    }
                    else {
                        // Any other code is inserted as one character: 97 gives "a", or 65 gives
                        // "A" after setShift(true) has lowered that key's code by 32.
                        editable.insert(start, Character.toString((char) primaryCode));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // rootView must contain keyboard_view and keyboard_view_2 as CustomKeyboardView instances,
        // plus keyboard_header; a missing view makes the setKeyboard calls below throw.
        this.rootView = rootView;
        /**创建多种键盘**/
        Keyboard mNumberKey;/**数字*/
        mNumberKey = new Keyboard(activity, R.xml.keyboard_numbers);
        wordKeyboard = new Keyboard(activity, R.xml.keyboard_word);
        symbolKeyboard = new Keyboard(activity, R.xml.keyboard_symbols);

        numberView = (CustomKeyboardView) rootView.findViewById(R.id.keyboard_view);
        wordView = (CustomKeyboardView) rootView.findViewById(R.id.keyboard_view_2);
        numberView.setKeyboard(mNumberKey);
        numberView.setEnabled(true);
        numberView.setPreviewEnabled(false);
        numberView.setOnKeyboardActionListener(mNumberKeyListener);
        wordView.setKeyboard(wordKeyboard);
        wordView.setEnabled(true);
        // The word view starts with previews on and the number view with previews off; onPress
        // later toggles only the word view.
        wordView.setPreviewEnabled(true);
        wordView.setOnKeyboardActionListener(mNumberKeyListener);
        //键盘标题栏
        headerView = this.rootView.findViewById(R.id.keyboard_header);
    }


    /**
     * 键盘大小写切换
     */
    public final void setShift(boolean ifShift) {
        // Matches keys whose lowercased label is contained in the alphabet string and changes a
        // code by 32 only when the state actually flips, so calling setShift(true) twice turns 'a'
        // (97) into 65 once, not 33.
        List<Keyboard.Key> keyList = wordKeyboard.getKeys();
        if (ifShift) {
            // 大写切换
            for (Keyboard.Key key : keyList) {
                if (key.label != null && "abcdefghijklmnopqrstuvwxyz".contains(key.label.toString().toLowerCase())) {
                    key.label = key.label.toString().toUpperCase();

                    if (!shifted) {
                        key.codes[0] = key.codes[0] - 32;
                    }

                }
            }

        } else {
            // 小写切换
            for (Keyboard.Key key : keyList) {
                if (key.label != null && "abcdefghijklmnopqrstuvwxyz".contains(key.label.toString().toLowerCase()))
                {
                    key.label = key.label.toString().toLowerCase();
                    if (shifted) {
                        key.codes[0] = key.codes[0] + 32;
                    }

                }
            }
        }
        // Updated only after the loop, because the loop compares the requested state against the
        // old one.
        shifted = ifShift;
        wordView.setUpper(ifShift); // 更新View中绘制键盘的方法
        wordView.setKeyboard(wordKeyboard); // 更换键盘
    }

    /**
     * 显示数字键盘
     */
    public final void showNumberKeyboard() {
        // Sets the word view INVISIBLE, so it keeps its space in the layout, unlike
        // hideKeyboard(), which uses GONE.
        try {
            if (wordView == null) return;
            if (numberView == null) return;
            keyboardShown = true;
            wordView.setVisibility(View.INVISIBLE);
            numberView.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * true resets letters to lowercase, as attachEditText() does; the mode-change key passes false
     * to keep the current case.
     */
    public final void showWordKeyboard(boolean type) {
        if (wordView != null && numberView != null) {
            try {
                keyboardShown = false;
                if (type) {
                    setShift(false);
                }
                wordView.setVisibility(View.VISIBLE);
                numberView.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 所有键盘试图消失
     */
    public final void hideKeyboard() {
        // Hides the header and each keyboard that is currently VISIBLE; a view that is INVISIBLE
        // stays INVISIBLE.
        try{
        View mWordView = wordView;
        View mNumberView = numberView;
        /* 将键盘隐藏掉*/
        if (mWordView.getVisibility() == View.VISIBLE) {

            headerView.setVisibility(View.GONE);
            mWordView.setVisibility(View.GONE);
        }
        if (mNumberView.getVisibility() == View.VISIBLE) {
            headerView.setVisibility(View.GONE);
            mNumberView.setVisibility(View.GONE);
        }
    }catch (Exception e){
        e.printStackTrace();
    }
    }

    /**
     * 设置目标edit
     *
     * @param editText
     */
    public final void attachEditText(EditText editText) {
        try {
            // A null editText is still stored, so later keys are ignored, before getInputType
            // throws and the exception is printed.
            this.editText = editText;
            // The switch matches only the class bits, so combined values such as TYPE_CLASS_NUMBER |
            // TYPE_NUMBER_FLAG_DECIMAL (8194) reach the number keyboard.
            int inputType = editText.getInputType() & InputType.TYPE_MASK_CLASS;
            // Shown before choosing a keyboard, so the header appears for every input type.
            headerView.setVisibility(View.VISIBLE);

            // 根据输入类型选择数字键盘或字母键盘
            switch (inputType) {
                // Number and phone classes get the number keyboard; text, datetime and every other
                // class get the lowercase letter keyboard.
                case InputType.TYPE_CLASS_NUMBER:

                    showNumberKeyboard();

                    break;
                case InputType.TYPE_CLASS_PHONE:
                    showNumberKeyboard();
                    break;
                default:
                    showWordKeyboard(true);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
