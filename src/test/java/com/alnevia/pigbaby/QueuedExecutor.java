package com.alnevia.pigbaby;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * AndroidAnnotations' BackgroundExecutor hands @Background work here; the test runs it, in order,
 * when it drives the app (AppTest.flush), on the test's own thread.
 */
public class QueuedExecutor extends ScheduledThreadPoolExecutor {
	private final Deque<Task> tasks = new ArrayDeque<>();

	public QueuedExecutor() {
		// One thread only satisfies the constructor; schedule, submit and execute queue their work
		// here instead.
		super(1);
	}

	/**
	 * Always due and all equal, so only the deque sets the order.
	 */
	static class Task extends FutureTask<Object> implements ScheduledFuture<Object> {
		Task(Runnable r) {
			super(r, null);
		}

		@Override
		public long getDelay(TimeUnit unit) {
			return 0;
		}

		@Override
		public int compareTo(Delayed o) {
			return 0;
		}
	}

	@Override
	public synchronized ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
		Task t = new Task(command);
		tasks.add(t);
		return t;
	}

	@Override
	public <T> ScheduledFuture<T> schedule(Callable<T> callable, long delay, TimeUnit unit) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Future<?> submit(Runnable task) {
		// Returns the queued task, whose get blocks until the test runs it.
		return schedule(task, 0, TimeUnit.MILLISECONDS);
	}

	@Override
	public void execute(Runnable command) {
		schedule(command, 0, TimeUnit.MILLISECONDS);
	}

	/** Runs the next queued task; false when none is left. */
	public boolean runNext() {
		Task t;
		synchronized (this) {
			t = tasks.poll();
		}
		if (t == null) {
			return false;
		}
		// Runs outside the lock so other threads can queue work meanwhile.
		t.run();
		return true;
	}
}
