// Stand-in for axs.xpoint.common.control.internal.CounterService, the service of the transit counter of a terminal.
package axs.xpoint.common.control.internal;

import axs.xpoint.common.control.OperationObserver;
import axs.xpoint.common.operation.OperationSetup;
import axs.xpoint.common.operation.TransactionlessSetup;

public interface CounterService {

	interface CounterControl {

		void activate(OperationObserver<Void> observer);

		void deactivate(OperationObserver<Void> observer);

		void reset(OperationObserver<Void> observer);

		void resetAndActivate(OperationObserver<Void> observer);

		void info(OperationObserver<CounterInfo> observer);
	}

	Counter counter();

	CounterControl commands(TransactionlessSetup setup);

	CounterControl commands(OperationSetup setup);
}
