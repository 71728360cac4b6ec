// Stand-in for axs.wsm.beans.TmcGateFeature of the maker's library, outside this project: the settings a TMC gate offers.
package axs.wsm.beans;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.util.EnumSet;

public enum TmcGateFeature {
	ENABLING,
	STATE1,
	STATE2,
	TIMEOUT,
	RELAY,
	EMERGENCY,
	NEOMAX,
	TRANSIT_COMPLETION;

	public static ImmutableSet<TmcGateFeature> getFeatures(short beanType, byte gateType) {
		return Sets.immutableEnumSet(EnumSet.allOf(TmcGateFeature.class));
	}
}
