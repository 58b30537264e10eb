package com.alnevia.pigbaby.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * EditText that remembers its TextWatchers, so a recycled list row can drop the previous row's
 * watchers (clearTextChangedListeners) before it is bound again.
 */
public class CLEditText extends AppCompatEditText {

	private final List<TextWatcher> watchers = new ArrayList<TextWatcher>();
	/** False while the super constructor runs: watchers it adds are not ours to clear. */
	private boolean ready = true;

	public CLEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void addTextChangedListener(TextWatcher watcher) {
		// Field initializers run only after the super constructor returns, so ready is still false
		// there.
		if (ready) {
			watchers.add(watcher);
		}
		// Always forwarded, so a watcher works whether or not it was recorded.
		super.addTextChangedListener(watcher);
	}

	@Override
	public void removeTextChangedListener(TextWatcher watcher) {
		if (ready) {
			watchers.remove(watcher);
		}
		super.removeTextChangedListener(watcher);
	}

	/** Removes every watcher added to this view. */
	public void clearTextChangedListeners() {
		// super is called directly because the override would remove from watchers while it is
		// being iterated.
		for (TextWatcher w : watchers) {
			super.removeTextChangedListener(w);
		}
		watchers.clear();
	}
}
