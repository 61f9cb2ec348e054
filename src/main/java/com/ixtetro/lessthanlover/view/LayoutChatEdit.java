/*
 * Chat input bar that switches between a text field with an emoji popup and a hold-to-talk voice
 * button. Typing swaps the mic icon for a send button, which hands the text to the
 * MessageInputListener. Pressing the voice button checks storage, beeps, vibrates, shows the
 * recording popup and starts SDK voice recording on a background HandlerThread. Releasing stops
 * the recording, and finishRecording then treats the clip as too short, cancelled or ready to
 * send. recordState, guarded by stateLock, is the shared flag (1 recording, 0 idle) that gates
 * start, stop and amplitude updates; release() quits the background looper.
 */
package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.StatFs;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetro.lessthanlover.ImConnectionManager;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.adapt.EmojiClickCallback;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.push.ResourceUtils;
import com.ixtetro.lessthanlover.push.StorageUtil;
import com.yuntongxun.ecdemo.ui.chatting.base.EmojiconEditText;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

import java.io.File;

public class LayoutChatEdit extends LinearLayout {
    /**
     * Seven amplitude drawables, picked by the index of the band of amplitudeLevels that a reading
     * falls into.
     */
    private static final int[] voiceIcons = {
            R.drawable.vo_rcd_amplitude1,
            R.drawable.vo_rcd_amplitude2,
            R.drawable.vo_rcd_amplitude3,
            R.drawable.vo_rcd_amplitude4,
            R.drawable.vo_rcd_amplitude5,
            R.drawable.vo_rcd_amplitude6,
            R.drawable.vo_rcd_amplitude7
    };
    /**
     * Eight bounds form seven half-open bands, from levels[i] up to but not including levels[i+1].
     * A reading of 50 falls in 45..60, so index 3 selects vo_rcd_amplitude4. A reading below 0, or
     * of 100 or more, matches no band.
     */
    private static final int[] amplitudeLevels = {0, 15, 30, 45, 60, 75, 90, 100};
    ECChatManager chatManager;
    Context context;
    /**
     * Per-recording .amr file name under StorageUtil.getVoicePathName(). It is set in
     * OnVoiceRcdInitReuqest and read again in finishRecording to measure the clip.
     */
    protected String voiceFileName;
    org.cache.store.DataCache dataCache;
    /**
     * Posts work to the background "ChattingVoiceRecord" thread, so SDK start and stop calls run
     * off the caller's thread.
     */
    private Handler recordHandler;
    private Looper recordLooper;
    private ToneGenerator toneGenerator;
    /**
     * Whole seconds measured from the recorded file in finishRecording and copied into the voice
     * body's duration.
     */
    private int voiceSeconds = 0;
    /**
     * Main-looper handler; OnVoiceRcdStartRequest keeps re-queuing message 10000 on it.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());

    /**
     * Bound to the looper of the thread that constructs the view. It receives the delayed message
     * from tooShortPopuWindow, closes the popup and re-enables the button that method disabled.
     */
    private final Handler tooShortHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 延时关闭并重置状态
            voicePopup.dismiss();
            voiceButton.setBackgroundDrawable(ResourceUtils.getDrawableById(getContext(), R.drawable.vo_rcd_btn_bg));
            voiceButton.setEnabled(true);
        }
    };
    long lastTouchTime;
    private ImageView amplitudeView;
    /**
     * Reset to -1 at the start of each recording.
     */
    private long recordStartTime = -1;
    /**
     * Serialises the lazy creation and use of toneGenerator in playTone.
     */
    private Object toneLock = new Object();
    MessageInputListener sendListener;
    TextView durationText;
    VoiceRecordPopup voicePopup;
    View hintLayout;
    View cancelLayout;
    TextView hintText;
    ImageView cancelIcon;
    View slideLayout;
    View recordingLayout;
    View tooShortLayout;
    /**
     * 1 while a recording is active, 0 when idle. Use getRecordState/setRecordState, because both
     * the UI and the record thread's callbacks touch it.
     */
    public int recordState;
    Object stateLock;
    Button voiceButton;
    LinearLayout inputContainer;
    ImageView modeToggle;
    View contentView;
    /**
     * 1 for text input, 2 for voice input; flipped by modeToggle.
     */
    int inputMode;
    EmojiconEditText inputEdit;

    ImageView emojiButton;
    final EmojiClickCallback emojiListener;
    PopupWindow emojiPopup;
    /**
     * True from ACTION_DOWN until release or dismissPopuWindow.
     */
    boolean pressing;
    RelativeLayout rootLayout;
    private final View.OnTouchListener touchListener;
    private final View.OnKeyListener keyListener;

    private boolean cancelled = false;

    Button sendButton;

    ImageView micIcon;

    /**
     * Voice message created on the record thread just before recording starts; finishRecording
     * fills in its duration and sends it.
     */
    ECMessage pendingMessage;

    public LayoutChatEdit(Context context) {
        this(context, null);
    }

    public LayoutChatEdit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutChatEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is accepted but not passed on; only context and attrs reach the superclass.
        super(context, attrs);

        lastTouchTime = 0;
        stateLock = new Object();
        recordState = 0;
        inputMode = 1;
        // Handed to EmojiInputPopup. Delete sends a full key press, down then up, of KEYCODE_DEL
        // through the editor's input connection.
        emojiListener = new EmojiClickCallback() {

            @Override
            public void onEmojiDelClick() {
                if (inputEdit != null) {
                    inputEdit.getInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    inputEdit.getInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                }
            }

            @Override
            public void onEmojiItemClick(int index, String text) {
                // Inserts the emoji text at the cursor, replacing any selection, through input().
                input(inputEdit, text);
            }

        };

        // Events pass through gates before being handled. Under 10 MB free gives a toast and the
        // event is ignored. If over 300 ms have passed since lastTouchTime, external storage must
        // exist; otherwise the time is recorded and the event ignored. Every path returns false,
        // so the button's own touch handling still runs.
        touchListener = new View.OnTouchListener() {
            public final boolean onTouch(View v, MotionEvent event) {
                if (getAvailaleSize() < 10) {
                    ToastUtil.Show(R.string.show_sdcard_no_space);
                    return false;
                } else if (System.currentTimeMillis() - lastTouchTime > 300) {
                    if (!StorageUtil.isExistExternalStore()) {
                        ToastUtil.Show(R.string.show_sdcard_no_inited);
                        return false;
                    }
                } else {
                    lastTouchTime = System.currentTimeMillis();
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        pressing = true;
                        // onPause is an empty hook in this class.
                        onPause();
                        OnVoiceRcdInitReuqest();
                        voiceButton.setBackgroundDrawable(ResourceUtils.getDrawableById(getContext(), R.drawable.vo_rcd_btn_bg_ed));
                        voiceButton.setText(R.string.voice_touch_continue);
                        break;
                    case MotionEvent.ACTION_UP:
                        pressing = false;
                        voiceButton.setBackgroundDrawable(ResourceUtils.getDrawableById(getContext(), R.drawable.vo_rcd_btn_bg));
                        voiceButton.setText(R.string.voice_touch_start);
                        // Release cancels or sends depending on whether ACTION_MOVE last showed
                        // the cancel hint.
                        if (cancelLayout != null && cancelLayout.getVisibility() == View.VISIBLE)
                            OnVoiceRcdCancelRequest();
                        else
                            OnVoiceRcdStopRequest();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (voicePopup != null) {
                            // Coordinates are relative to the button. A finger within its width,
                            // and no more than 60 px above its top, counts as still holding. At y
                            // = -80 the cancel layout shows, so releasing there cancels. The
                            // popup's child views exist only after showVoiceRecordWindow, hence
                            // the voicePopup check.
                            if (event.getX() > 0 && event.getY() > -60 && event.getX() < voiceButton.getWidth()) {
                                hintText.setText(R.string.voice_touch_cancel_release);
                                voiceButton.setText(R.string.voice_touch_continue);
                                cancelLayout.setVisibility(View.GONE);
                                hintLayout.setVisibility(View.VISIBLE);
                            } else {
                                hintText.setText(R.string.voice_touch_cancel);
                                voiceButton.setText(R.string.voice_touch_cancel);
                                cancelLayout.setVisibility(View.VISIBLE);
                                hintLayout.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
                return false;
            }
        };
        // Gives key presses other than Enter and DPAD center the same pressed and released look as
        // touch; it returns false, so the key still propagates.
        keyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (event.getAction()) {
                    case KeyEvent.ACTION_DOWN:
                        if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {
                            voiceButton.setText(R.string.voice_touch_continue);
                            voiceButton.setBackgroundDrawable(ResourceUtils.getDrawableById(getContext(), R.drawable.vo_rcd_btn_bg_ed));
                        }
                        break;

                    case KeyEvent.ACTION_UP:
                        if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {
                            voiceButton.setText(R.string.voice_touch_start);
                            voiceButton.setBackgroundDrawable(ResourceUtils.getDrawableById(getContext(), R.drawable.vo_rcd_btn_bg));
                        }
                        break;
                }
                return false;
            }
        };
        // Must come after the listeners are assigned, because initView attaches touchListener and
        // keyListener to voiceButton.
        initView(context);
    }

    private void initView(final Context context) {
        this.context = context;
        dataCache = org.cache.store.DataCache.get(context.getApplicationContext());
        chatManager = ImConnectionManager.getECChatManager();

        // Background-priority thread whose looper lives until release() quits it.
        HandlerThread handlertheard = new HandlerThread("ChattingVoiceRecord",
                android.os.Process.THREAD_PRIORITY_BACKGROUND);
        handlertheard.start();
        recordLooper = handlertheard.getLooper();
        recordHandler = new Handler(recordLooper);
        // With this view as root, the layout is attached to this LinearLayout, and the returned
        // contentView is this view.
        contentView = inflate(context, R.layout.layout_chat_edit, this);
        voiceButton = (Button) contentView.findViewById(R.id.btn_voice);
        inputContainer = (LinearLayout) contentView.findViewById(R.id.container_input);
        modeToggle = (ImageView) contentView.findViewById(R.id.iv_mode_toggle);
        inputEdit = (EmojiconEditText) contentView.findViewById(R.id.edit_chat);
        emojiButton = (ImageView) contentView.findViewById(R.id.iv_face);
        rootLayout = (RelativeLayout) contentView.findViewById(R.id.rl_root);
        sendButton = (Button) contentView.findViewById(R.id.btn_send);
        micIcon = (ImageView) contentView.findViewById(R.id.imgbtn_mic);

        // Initial state for empty text: mic visible, send hidden. afterTextChanged keeps the two
        // in sync from then on.
        sendButton.setVisibility(View.GONE);
        micIcon.setVisibility(View.VISIBLE);

        inputEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputContainer.setBackgroundResource(R.drawable.layer_bg_input_edit_container_focus);
                } else {
                    inputContainer.setBackgroundResource(R.drawable.layer_bg_input_edit_container);
                }
            }
        });
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the send button in place of the mic icon; empty text
                // reverses this.
                if (!MiscUtils.IsEmptyString(inputEdit.getText().toString())) {
                    sendButton.setVisibility(View.VISIBLE);
                    micIcon.setVisibility(View.GONE);
                } else {
                    sendButton.setVisibility(View.GONE);
                    micIcon.setVisibility(View.VISIBLE);
                }

                inputEdit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                        int currentBottomMargin = layoutParams.bottomMargin;

                    }
                }, 1000);
            }
        });

        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = inputEdit.getText().toString();
                // Text is cleared before the listener is called. With empty text or no listener
                // nothing happens and the text stays.
                if (!MiscUtils.IsEmptyString(msg) && sendListener != null) {
                    inputEdit.setText("");
                    sendListener.sendTxtMessage(msg);
                }
            }
        });
        // The mic icon, shown only while the text is empty, asks the listener to pick an image.
        micIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sendListener != null) {
                    sendListener.selectImage();
                }
            }
        });

        emojiButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Disabled so the popup can't be opened twice. Each dismiss listener below
                // re-enables it.
                emojiButton.setEnabled(false);

                int pos[] = new int[2];
                LayoutChatEdit.this.getLocationInWindow(pos);
                int bottomMargin = LayoutChatEdit.this.getHeight();

                WindowManager wm = (WindowManager) LayoutChatEdit.this.context.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                int systemHeight = display.getHeight();

                // Keyboard height is estimated as screen height minus this bar's height and top y
                // in the window. Screen 1920, bar 120 at y 1200 gives 600. A bar resting at y 1800
                // gives 0, meaning no keyboard is showing.
                int keyboardHeight = systemHeight - bottomMargin - pos[1];
                boolean bCurrentHeightStatus = (keyboardHeight != 0);
                // At 0, fall back to the height cached under "KeyBoardHeight"; otherwise store the
                // new value. parseInt throws if the cached string isn't numeric.
                if (!bCurrentHeightStatus) {
                    String lastHeight = dataCache.getAsString("KeyBoardHeight");
                    if (!MiscUtils.IsEmptyString(lastHeight)) {
                        keyboardHeight = Integer.parseInt(lastHeight);
                    }
                } else {
                    dataCache.put("KeyBoardHeight", String.valueOf(keyboardHeight));
                }

                emojiPopup = EmojiInputPopup.showEmojiInput(context, rootLayout, emojiListener, keyboardHeight);

                // With no height known, wait 100 ms for the popup to measure. Its height then
                // becomes this bar's bottom margin, lifting the bar above the popup. Dismiss
                // resets the margin and re-enables the button 100 ms later.
                if (keyboardHeight == 0) {
                    LayoutChatEdit.this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int height = emojiPopup.getContentView().getMeasuredHeight();
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                            layoutParams.setMargins(0, 0, 0, height);
                            LayoutChatEdit.this.setLayoutParams(layoutParams);
                            emojiPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                                    layoutParams.setMargins(0, 0, 0, 0);
                                    LayoutChatEdit.this.setLayoutParams(layoutParams);
                                    emojiButton.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            emojiButton.setEnabled(true);
                                        }
                                    }, 100);

                                }
                            });
                        }
                    }, 100);

                } else if (bCurrentHeightStatus) {
                    // With the keyboard showing, the bar keeps its position; dismissing only
                    // re-enables the button.
                    emojiPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            emojiButton.setEnabled(true);
                        }
                    });
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) LayoutChatEdit.this.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, keyboardHeight);
                    LayoutChatEdit.this.setLayoutParams(layoutParams);
                    emojiPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                            layoutParams.setMargins(0, 0, 0, 0);
                            LayoutChatEdit.this.setLayoutParams(layoutParams);
                            emojiButton.setEnabled(true);
                        }
                    });
                }
            }
        });
        modeToggle.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The keyboard is hidden on every toggle. Switching to voice clears the text,
                // which through the watcher brings the mic icon back.
                hideSoftInputFromWindow(LayoutChatEdit.this);
                if (inputMode != 2) {
                    inputMode = 2;
                    inputEdit.setText("");
                    inputContainer.setVisibility(View.GONE);
                    voiceButton.setVisibility(View.VISIBLE);
                    modeToggle.setImageResource(R.drawable.chatting_setmode_keyboard_btn);
                } else {
                    inputMode = 1;
                    inputContainer.setVisibility(View.VISIBLE);
                    voiceButton.setVisibility(View.GONE);
                    modeToggle.setImageResource(R.drawable.chatting_setmode_voice_btn);
                }
            }
        });
        voiceButton.setOnTouchListener(touchListener);
        voiceButton.setOnKeyListener(keyListener);
    }

    /**
     * Acts only while recordState is 1. The stop call is posted to the record thread, and
     * finishRecording(cancel) runs from the SDK's completion callback. With no chat manager
     * nothing happens and the state stays 1.
     */
    private void stopRecording(final boolean cancel) {

        if (getRecordState() == 1) {
            if (chatManager != null) {
                recordHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        chatManager.stopVoiceRecording(new ECChatManager.OnStopVoiceRecordingListener() {

                            @Override
                            public void onRecordingComplete() {
                                finishRecording(cancel);
                            }
                        });
                    }
                });

            }
        }
    }

    /**
     * Inserts text at the cursor, replacing any selection. min/max handles a reversed selection:
     * start 5 and end 2 replace range 2..5. With no cursor (start < 0) the text is appended. A
     * null editor or null text does nothing.
     */
    public static void input(EditText editText, String text) {
        if (editText != null && text != null) {
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();
            if (start < 0) {
                editText.append(text);
            } else
                editText.getText().replace(Math.min(start, end),
                        Math.max(start, end),
                        text, 0,
                        text.length());
        }
    }

    /**
     * 取消录音请求
     */
    public void OnVoiceRcdCancelRequest() {
        stopRecording(true);
    }

    /**
     * 发送初始化录音请求
     */
    public void OnVoiceRcdInitReuqest() {
        // A second press while already recording is ignored.
        if (getRecordState() == 1) {
            return;
        }
        // File name is the md5 of the current millisecond time plus ".amr". The path is checked
        // before the state is set, so a failure leaves the state at 0.
        voiceFileName = MiscUtils.md5(String.valueOf(System.currentTimeMillis())) + ".amr";
        if (StorageUtil.getVoicePathName() == null) {
            ToastUtil.Show("Path to file could not be created");
            voiceFileName = null;
            return;
        }
        // The state becomes 1 before recording actually starts on the record thread, so a release
        // in between still reaches stopRecording.
        setRecordState(1);
        recordStartTime = -1;
        playTone(ToneGenerator.TONE_PROP_BEEP, 200);
        // Handler on the calling thread's looper; it stops the beep after 200 ms, the same as the
        // tone duration passed to playTone.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                stopTone();
            }
        }, 200);
        vibrate(50);
        showVoiceRecordWindow();
        final ECChatManager chatmanager = ImConnectionManager.getECChatManager();
        if (chatmanager != null) {

            // Message creation and startVoiceRecording run on the record thread. pendingMessage
            // written here is read later by finishRecording.
            recordHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.VOICE);
                        msg.setBody(new ECVoiceMessageBody(
                                new File(StorageUtil.getVoicePathName(), voiceFileName), 0));
                        pendingMessage = msg;
                        // The SDK timeout ends the recording as a normal stop, not a cancel, so
                        // the clip can still be sent.
                        chatmanager.startVoiceRecording(msg, new ECChatManager.OnRecordTimeoutListener() {
                            @Override
                            public void onRecordingTimeOut(long paramLong) {

                                finishRecording(false);
                            }

                            @Override
                            public void onRecordingAmplitude(double paramDouble) {
                                // Readings after the state leaves 1 are dropped. Each accepted
                                // reading switches the popup to the recording layout and updates
                                // the level icon.
                                if (getRecordState() != 1) {
                                    return;
                                } else {
                                    showVoiceRecording();
                                    displayAmplitude(paramDouble);
                                }
                            }
                        });
                    } catch (Exception e) {
                        // The toast text asks the user to check whether recording permission has
                        // been denied.
                        ToastUtil.Show("请检查录音权限是否被禁止!");
                    }
                }
            });
        }
    }

    public void OnVoiceRcdStartRequest() {
        // Replaces any queued message 10000 with one due in 200 ms. It runs on each amplitude
        // update through showVoiceRecording.
        timeoutHandler.removeMessages(10000);
        timeoutHandler.sendEmptyMessageDelayed(10000, 200);
    }

    public void OnVoiceRcdStopRequest() {
        stopRecording(false);
    }

    protected final void finishRecording(boolean cancel) {
        // Only a live recording is finished, so a second stop or timeout call does nothing.
        if (getRecordState() == 1) {
            File tempF = new File(StorageUtil.getVoicePathName(), voiceFileName);
            // 录音文件不存在时按过短处理
            boolean isShort = true;
            // A clip is short when its file is missing or voiceSeconds is under 1: 0 s is short, 1
            // s is kept.
            if (tempF.exists()) {
                String videoPath = tempF.getAbsolutePath();
                voiceSeconds = MiscUtils.calculateVoiceTime(videoPath);
                if (cancelled || (voiceSeconds * 1000) >= 1000) {
                    isShort = false;
                }

            }
            // The state is cleared before any UI work, so later amplitude or stop callbacks are
            // ignored.
            setRecordState(0);

            // Outcomes: a short clip that isn't cancelled shows the too-short popup and sends
            // nothing. Otherwise the popup closes and a non-cancelled clip is sent with its
            // duration. A cancel zeroes voiceSeconds.
            if (isShort && !cancel) {
                tooShortPopuWindow();
            } else {
                dismissPopuWindow();
                if (!cancel && pendingMessage != null) {
                    if (!cancelled) {
                        // 设置语音消息长度
                        ((ECVoiceMessageBody) pendingMessage.getBody())
                                .setDuration(voiceSeconds);
                        // sendListener is used directly, so setOnChatSendMsg is expected to have
                        // set a listener before a recording completes.
                        sendListener.sendVoiceMessage(pendingMessage);
                    }
                } else {
                    // 取消录音，时长清零
                    voiceSeconds = 0;
                }
            }
        }
    }

    /**
     * Resets the popup's layouts to the recording-and-hint default for the next showing. The
     * button is restored even when no popup exists.
     */
    public final void dismissPopuWindow() {
        if (voicePopup != null) {
            voicePopup.dismiss();
            recordingLayout.setVisibility(View.VISIBLE);
            slideLayout.setVisibility(View.GONE);
            tooShortLayout.setVisibility(View.GONE);
            cancelLayout.setVisibility(View.GONE);
            hintLayout.setVisibility(View.VISIBLE);
        }
        voiceButton.setBackgroundDrawable(ResourceUtils.getDrawableById(getContext(), R.drawable.vo_rcd_btn_bg));
        voiceButton.setText(R.string.voice_touch_start);
        pressing = false;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {

        // Back closes the emoji popup before the IME sees the key. The event still goes to super,
        // so normal Back handling continues.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (emojiPopup != null && emojiPopup.isShowing()) {
                emojiPopup.dismiss();
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }


    public void displayAmplitude(double paramDouble) {

        // Finds the band i where levels[i] <= reading < levels[i+1]. A reading of 12 gives i = 0
        // (amplitude1) and 95 gives i = 6 (amplitude7). With no match the icon is left unchanged.
        for (int i = 0; i < voiceIcons.length; i++) {
            if (paramDouble < amplitudeLevels[i] || paramDouble >= amplitudeLevels[i + 1])
                continue;
            amplitudeView.setBackgroundDrawable(ResourceUtils.getDrawableById(getContext(), voiceIcons[i]));
            if (paramDouble == -1.0 && voicePopup != null) {
                voicePopup.dismiss();
                slideLayout.setVisibility(View.VISIBLE);
                recordingLayout.setVisibility(View.GONE);
                tooShortLayout.setVisibility(View.GONE);
            }
            break;
        }
    }

    /**
     * Free bytes on external storage, divided by 1024 twice, give whole megabytes. 5000 free
     * blocks of 4096 bytes are 20,480,000 bytes, so 19 MB.
     */
    public long getAvailaleSize() {
        File path = Environment.getExternalStorageDirectory(); // 取得sdcard文件路径
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return (blockSize * availableBlocks) / 1024 / 1024;
    }

    public int getRecordState() {
        synchronized (stateLock) {
            return recordState;
        }
    }

    /**
     * Hides the keyboard using the application window token; any exception is only printed.
     */
    public void hideSoftInputFromWindow(View v) {
        try {
            InputMethodManager imm = (InputMethodManager) v.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty hook; the touch listener calls it on every press.
     */
    public void onPause() {

    }

    public void onResume() {

    }

    /**
     * The generator is created once, lazily, at the music stream's volume as a percentage. Volume
     * 7 of 15 gives (int) 46.67 = 46. If creation throws, the field stays null, no tone plays and
     * the next call tries again.
     */
    public void playTone(int paramInt1, int paramInt2) {
        synchronized (toneLock) {
            AudioManager localAudioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
            if (this.toneGenerator == null) {
                try {
                    int i = (int) ((float) localAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / localAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 100.0F);
                    this.toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, i);
                } catch (RuntimeException localRuntimeException) {
                    this.toneGenerator = null;
                }
            }
            if (this.toneGenerator != null)
                this.toneGenerator.startTone(paramInt1, paramInt2);
        }
    }

    /**
     * Quits the background looper; messages still pending on it are dropped.
     */
    public void release() {
        if (recordLooper != null) {
            recordLooper.quit();
        }
    }

    public void setOnChatSendMsg(MessageInputListener listener) {
        sendListener = listener;
    }

    public void setRecordState(int state) {
        synchronized (stateLock) {
            recordState = state;
        }
    }

    /**
     * The popup and its child views are built on the first call and reused afterwards. Each
     * showing starts with only the slide hint visible, centred over this view.
     */
    public final void showVoiceRecordWindow() {
        if (this.voicePopup == null) {
            View localView = View.inflate(getContext(), R.layout.vp_voice_rcd_popup, null);
            this.voicePopup = new VoiceRecordPopup(localView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            this.amplitudeView = ((ImageView) this.voicePopup.getContentView().findViewById(R.id.voice_rcd_icon));
            this.hintLayout = this.voicePopup.getContentView().findViewById(R.id.voice_rcd_hint_layout);
            this.cancelLayout = this.voicePopup.getContentView().findViewById(R.id.voice_rcd_hint_loading);
            this.hintText = ((TextView) this.voicePopup.getContentView().findViewById(R.id.voice_rcd_hint_text));
            this.cancelIcon = ((ImageView) this.voicePopup.getContentView().findViewById(R.id.voice_rcd_hint_cancel));
            this.slideLayout = this.voicePopup.getContentView().findViewById(R.id.voice_rcd_hint_window);
            this.recordingLayout = this.voicePopup.getContentView().findViewById(R.id.voice_rcd_recording_window);
            this.tooShortLayout = this.voicePopup.getContentView().findViewById(R.id.voice_rcd_tooshort_window);
            this.durationText = ((TextView) this.voicePopup.getContentView().findViewById(R.id.voice_rcd_time));
        }
        this.tooShortLayout.setVisibility(View.GONE);
        this.recordingLayout.setVisibility(View.GONE);
        this.slideLayout.setVisibility(View.VISIBLE);
        this.voicePopup.showAtLocation(this, Gravity.CENTER, 0, 0);
    }

    /**
     * Re-queues the start message and swaps the slide hint for the recording layout.
     */
    public void showVoiceRecording() {
        OnVoiceRcdStartRequest();
        this.slideLayout.setVisibility(View.GONE);
        this.recordingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs without toneLock and does nothing if the generator was never created.
     */
    public void stopTone() {
        if (this.toneGenerator != null)
            this.toneGenerator.stopTone();
    }

    /**
     * Disables the button and shows the too-short layout. 500 ms later tooShortHandler dismisses
     * the popup and re-enables the button.
     */
    public synchronized void tooShortPopuWindow() {
        voiceButton.setEnabled(false);
        voiceButton.setBackgroundDrawable(ResourceUtils.getDrawableById(getContext(), R.drawable.vo_rcd_btn_bg_ed));
        if (voicePopup != null) {
            tooShortLayout.setVisibility(View.VISIBLE);
            recordingLayout.setVisibility(View.GONE);
            slideLayout.setVisibility(View.GONE);
        }
        if (tooShortHandler != null) {
            tooShortHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    /**
     * Short vibration as feedback when recording starts; skipped if no vibrator service is
     * returned.
     */
    public synchronized void vibrate(long paramLong) {
        Vibrator localVibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
        if (localVibrator != null)
            localVibrator.vibrate(paramLong);
    }
}
