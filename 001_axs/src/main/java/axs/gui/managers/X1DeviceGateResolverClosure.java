package axs.gui.managers;

import com.google.common.base.Function;

// Maps an Io to the id of its descriptor.
final class X1DeviceGateResolverClosure implements Function<X1DeviceGateResolver.X1DeviceGate.Io, Integer> {
	@Override
	public Integer apply(X1DeviceGateResolver.X1DeviceGate.Io io) {
		return X1DeviceGateResolver.X1DeviceGate.Io._access$000(io).getId();
	}
}
