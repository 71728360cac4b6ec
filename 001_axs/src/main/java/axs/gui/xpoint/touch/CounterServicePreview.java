/*
 * Keeps one in-memory counter for previews. Commands change its active flag and count directly,
 * and listeners hear each change through ValueChangeSupport, with no device or transaction
 * involved. Both commands overloads return a control bound to the same counter; the OperationSetup
 * overload drops the transaction and delegates.
 */
package axs.gui.xpoint.touch;

import axs.db.types.xpoint.CounterCfg;
import axs.xpoint.common.control.OperationObserver;
import axs.xpoint.common.control.internal.Counter;
import axs.xpoint.common.control.internal.CounterInfo;
import axs.xpoint.common.control.internal.CounterService;
import axs.xpoint.common.event.ValueChangeListener;
import axs.xpoint.common.event.ValueChangeSupport;
import axs.xpoint.common.operation.OperationSetup;
import axs.xpoint.common.operation.TransactionlessSetup;

/**
 * {@code CounterServicePreview} is an implementation of the {@code CounterService} interface for previews.
 */
public class CounterServicePreview implements CounterService { 

	/**
	 * The counter is active when it is enabled or configured always on; the count is a plain int.
	 */
	private static final class CounterPreview implements Counter {
		
		private final ValueChangeSupport<Boolean> activeSupport = new ValueChangeSupport<Boolean>(this);
		private final ValueChangeSupport<Integer> countSupport = new ValueChangeSupport<Integer>(this);
		
		private boolean enabled;
		private boolean alwaysOn;
		private int count;
		
		public CounterPreview(CounterCfg cfg) {
			super();
			// Read once at construction, so later edits to the configuration do not affect this
			// counter.
			this.alwaysOn = cfg.isAlwaysOn();
		}
		
		@Override
		public boolean isActive() {
			// With alwaysOn true and enabled false this returns true, so setActive(false) cannot
			// switch the counter off.
			return this.enabled || this.alwaysOn;
		}

		@Override
		public void setActive(boolean active) {
			// The previous value comes from isActive, not enabled, so listeners get the effective
			// state; with alwaysOn true they receive true and true.
			boolean previous = this.isActive();
			this.enabled = active; 
			this.activeSupport.fireValueChange(previous, this.isActive());
		}
		
		@Override
		public int getCount() {
			return this.count;
		}

		@Override
		public void setCount(int value) {
			// No range check: any int is stored, and reset fires the old count followed by 0.
			int previous = this.count;
			this.count = value;
			this.countSupport.fireValueChange(previous, value);
		}

		@Override
		public void addActiveListener(ValueChangeListener<Boolean> listener) {
			this.activeSupport.addValueChangeListener(listener);
		}
		
		@Override
		public void removeActiveListener(ValueChangeListener<Boolean> listener) {
			this.activeSupport.removeValueChangeListener(listener);
		}
		
		@Override
		public void addCountListener(ValueChangeListener<Integer> listener) {
			this.countSupport.addValueChangeListener(listener);
		}
		
		@Override
		public void removeCountListener(ValueChangeListener<Integer> listener) {
			this.countSupport.removeValueChangeListener(listener);
		}
	}
	
	private final CounterPreview counter;
	
	/**
	 * Constructs a {@code CounterServicePreview}.
	 */
	public CounterServicePreview(CounterCfg cfg) {
		this.counter = new CounterPreview(cfg);
	}

	@Override
	public Counter counter() {
		return this.counter;
	}

	@Override
	public CounterControl commands(TransactionlessSetup setup) {
		// A new control object is built on each call, but every control drives the same counter,
		// and the four state commands change it immediately without calling the observer.
		return new CounterService.CounterControl() {
			
			@Override
			public void activate(OperationObserver<Void> observer) {
				CounterServicePreview.this.counter.setActive(true);
			}
			
			@Override
			public void deactivate(OperationObserver<Void> observer) {
				CounterServicePreview.this.counter.setActive(false);
			}
			
			@Override
			public void reset(OperationObserver<Void> observer) {
				CounterServicePreview.this.counter.setCount(0);
			}
			
			@Override
			public void resetAndActivate(OperationObserver<Void> observer) {
				// The count goes to 0 before activation, so count listeners are notified before
				// active listeners.
				CounterServicePreview.this.counter.setCount(0);
				CounterServicePreview.this.counter.setActive(true);
			}
			
			@Override
			public void info(OperationObserver<CounterInfo> observer) {
				// Always reports an abort, because this counter has no CounterInfo to return.
				observer.operationAborted();
			}
		};
	}

	@Override
	public CounterControl commands(OperationSetup setup) {
		return commands(setup.withoutTransaction());
	}
}
