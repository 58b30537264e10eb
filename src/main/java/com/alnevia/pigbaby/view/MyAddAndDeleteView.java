/*
 * A numeric stepper: a text field between plus and minus buttons that keeps a value inside a
 * minimum and maximum and reports each change to a listener. Pressing a button starts a background
 * thread that posts a step message to a Handler every 170 ms while the press lasts, and the
 * Handler runs addClick or delClick. Typed text is clamped in a TextWatcher, and the canWatch flag
 * switches that watcher off while the code itself rewrites the field. setMinNum and setMaxNum can
 * collapse the range to 0..0.
 */
package com.alnevia.pigbaby.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.utils.ToastUtil;

/**
 * 
 * @带+-的输入框View
 * 
 */
public class MyAddAndDeleteView extends RelativeLayout {

	private View mView;
	private ImageButton addIv, deleteIv;
	private CLEditText numTv;

	/**
	 * Inclusive bounds and the current value; the paths that change nowNum clamp it into [minNum,
	 * maxNum].
	 */
	private int minNum = 1, maxNum = 10, nowNum = 1;
	private myAddAndDeleteOnclickLinstener linstener;
	
	private PlusThread addThread;
	private MiusThread delThread;
	private Context context;
	
	/**
	 * The repeat threads use this as their loop condition; it is set on press and cleared on
	 * release or cancel.
	 */
	private boolean isOnLongClick = false;//是否长按
	/**
	 * While false, the TextWatcher ignores edits, so text the code writes itself skips clamping
	 * and the listener.
	 */
	private boolean canWatch = true;

	public MyAddAndDeleteView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		showViewForAddAndDelete();
	}

	public void setMyAddAndDeleteOnclickLinstener(
			myAddAndDeleteOnclickLinstener linstener) {
		this.linstener = linstener;
	}

	/**
	 * The initial text is written before the watcher is attached, so it does not reach the
	 * listener, which is still unset during construction.
	 */
	private void showViewForAddAndDelete() {
		mView = LayoutInflater.from(getContext()).inflate(
				R.layout.myaddanddelete_view,
				(ViewGroup) findViewById(R.id.myaddanddelete_view), false);
		addIv = (ImageButton) mView.findViewById(R.id.add_iv);
		deleteIv = (ImageButton) mView.findViewById(R.id.delete_iv);
		numTv = (CLEditText) mView.findViewById(R.id.num_tv);
		numTv.clearTextChangedListeners();
		numTv.setText(nowNum + "");
		numTv.setSelection((nowNum + "").length());
		// The field width in ems equals the digit count of maxNum, e.g. 2 for a maximum of 10.
		numTv.setMaxEms((maxNum + "").length());
		addIv.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// Each press starts a new repeat thread. The thread sleeps before it posts, so
				// even a quick tap gives one step about 170 ms later, and holding for one second
				// gives about six.
				case MotionEvent.ACTION_DOWN:
					canWatch = false;
					addThread = new PlusThread();
					isOnLongClick = true;
					addThread.start();
					break;
                    
				case MotionEvent.ACTION_MOVE:
					isOnLongClick = true;
					break;
					
				case MotionEvent.ACTION_UP:
					isOnLongClick = false;
					canWatch = true;
					break;
				case MotionEvent.ACTION_CANCEL:
					isOnLongClick = false;
					canWatch = true;
					break;
					
				default:
					break;
				}
				
				// Returning true consumes every event, so the button's own click handling never
				// runs.
				return true;
			}
		});
		deleteIv.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					canWatch = false;
					delThread = new MiusThread();
					isOnLongClick = true;
					delThread.start();
					break;
                    
				case MotionEvent.ACTION_MOVE:
					isOnLongClick = true;
					break;
					
				case MotionEvent.ACTION_UP:
					isOnLongClick = false;
					canWatch = true;
					break;
				case MotionEvent.ACTION_CANCEL:
					isOnLongClick = false;
					canWatch = true;
					break;
					
				default:
					break;
				}
				
				return true;
			}
		});

		numTv.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Empty text, e.g. while the user deletes every digit, is skipped, and nowNum
				// keeps its last value.
				if (canWatch && s.toString() != null
						&& !"".equals(s.toString())) {
					int num = Integer.parseInt(s.toString());
					// Out-of-range input is clamped: with a max of 10, typing 25 sets nowNum to
					// 10, shows a toast, rewrites the field to "10" with the cursor at the end and
					// reports 10.
					if (num > maxNum) {
						nowNum = maxNum;
						ToastUtil.ToastCenter(context, "超过最大值");
					}else if (num < minNum) {
						nowNum = minNum;
						ToastUtil.ToastCenter(context, "低于最小值");
					}else {
						nowNum = num ;
					}
					if(nowNum != num){
						numTv.setText(nowNum + "");
						numTv.setSelection((nowNum + "").length());
					}

					// The listener must be set before the user types, because it is called here
					// with no null check.
					linstener.onClickLinstener(nowNum);
				}

			}
		});
		addView(mView);
	}
	
	/**
	 * Built without a looper argument, so messages run on the thread that created the view; what 1
	 * steps up and 2 steps down.
	 */
	Handler myHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				addClick();
				break;
				
			case 2:
				delClick();
				break;
				
			default:
				break;
			}
		};
	};
	
	/**
	 * At or below the minimum, the value is reset to it and reported again with a toast. A minimum
	 * of 0 means the range was collapsed and nothing can be chosen.
	 */
	private void delClick() {
		if (nowNum <= minNum) {
			nowNum = minNum;
			numTv.setText(nowNum + "");
			numTv.setSelection((nowNum + "").length());
			linstener.onClickLinstener(nowNum);
			if(minNum > 0){
				ToastUtil.ToastCenter(context, "已达到可选最小值");
			}else{
				ToastUtil.ToastCenter(context, "没有可选数量");
			}
		} else {
			nowNum--;
			numTv.setText(nowNum + "");
			numTv.setSelection((nowNum + "").length());
			linstener.onClickLinstener(nowNum);
			canWatch = true;
		}
	}

	private void addClick() {
		if (nowNum >= maxNum) {
			nowNum = maxNum;
			numTv.setText(nowNum + "");
			numTv.setSelection((nowNum + "").length());
			linstener.onClickLinstener(nowNum);
			if(maxNum > 0){
				ToastUtil.ToastCenter(context, "达到可选最大值");
			}else{
				ToastUtil.ToastCenter(context, "没有可选数量");
			}
		} else {
			nowNum++;
			numTv.setText(nowNum + "");
			numTv.setSelection((nowNum + "").length());
			linstener.onClickLinstener(nowNum);
			canWatch = true;
		}
	}

	/**
	 * Integer.parseInt throws NumberFormatException on non-numeric text. A non-positive value, or
	 * one below minNum, collapses the range to 0..0 through changeNum. Otherwise the maximum is
	 * set and nowNum is pulled down to it: nowNum 8 with max "5" gives 5.
	 */
	public void setMaxNum(String max) {
		canWatch = false;
		int num = changeNum(max);
		if (num < minNum) {
			changeNum(null);
		} else {
			maxNum = num;
			if (nowNum > maxNum) {
				setNowNum(maxNum);
			}
		}
		numTv.setMaxEms((maxNum+"").length());
		canWatch = true;
	}

	/**
	 * Mirrors setMaxNum. A non-positive value, or one above maxNum, collapses the range to 0..0.
	 * Otherwise nowNum is raised to the new minimum if it is below it.
	 */
	public void setMinNum(String min) {
		canWatch = false;
		int num = changeNum(min);
		if (num > maxNum) {
			changeNum(null);
		} else {
			minNum = num;
			if (nowNum < minNum) {
				setNowNum(minNum);
			}
		}
		canWatch = true;
	}

	/**
	 * Values outside [minNum, maxNum] are ignored, and nowNum and the text stay as they were.
	 * Accepted values are not reported to the listener.
	 */
	public void setNowNum(int now) {
		canWatch = false;
		if (now <= maxNum && now >= minNum) {
			nowNum = now;
			numTv.setText(nowNum + "");
			numTv.setSelection((nowNum + "").length());
			canWatch = true;
		}
	}

	public int getNowNum() {
		return nowNum;
	}

	/**
	 * A positive value is returned as parsed. For null or a value <= 0, both bounds and the value
	 * are reset to 0 and 0 is returned.
	 */
	private int changeNum(String num) {
		int number = 0;
		if (num == null) {
			minNum = 0;
			maxNum = 0;
			setNowNum(0);
			return number;
		}
		number = Integer.parseInt(num);
		if (number <= 0) {
			if (number <= 0) {
				minNum = 0;
				maxNum = 0;
				setNowNum(0);
			}
			return number = 0;
		}
		return number;
	}

	public interface myAddAndDeleteOnclickLinstener {
		public void onClickLinstener(int num);
	}
	
	class PlusThread extends Thread {
	    @Override
	    public void run() {
	        // The check comes after each post, so one more step can arrive just after release.
	        // Posting through myHandler keeps view updates off this thread.
	        while (isOnLongClick) {
	            try {
	            	Thread.sleep(170);
	            	myHandler.sendEmptyMessage(1);
	            } catch (InterruptedException e) {
	                e.printStackTrace();
	            }
	        super.run();
	        }
	    }
	}

	class MiusThread extends Thread {
	    @Override
	    public void run() {
	        while (isOnLongClick) {
	            try {
	            	Thread.sleep(170);
	            	myHandler.sendEmptyMessage(2);
	            } catch (InterruptedException e) {
	                e.printStackTrace();
	            }
	        super.run();
	        }
	    }
	}
	
	
}
