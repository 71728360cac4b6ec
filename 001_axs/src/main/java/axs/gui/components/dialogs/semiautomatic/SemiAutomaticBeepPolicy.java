/*
 * Enumerates four beep policies, each with a fixed numeric id, and maps an id back to its constant
 * through an index that XIdentifiables.enumIndex builds once when the class loads.
 */
package axs.gui.components.dialogs.semiautomatic;

import axs.xatlas.types.XIdentifiable;
import axs.xatlas.types.XIdentifiables;

import java.util.Map;

public enum SemiAutomaticBeepPolicy implements XIdentifiable
{
    BEEP_NONE(0),
    ONLY_ONE(1),
    CONTINUOUS_WITH_BREAK(2),
    CONTINUOUS_WITHOUT_BREAK(3);

    private int identif;

    private SemiAutomaticBeepPolicy(int identif) {
        this.identif = identif;
    }

    public int getId() {
        return identif;
    }

    private static final Map<Integer, SemiAutomaticBeepPolicy> INDEX = XIdentifiables.enumIndex(SemiAutomaticBeepPolicy.class);

    public static SemiAutomaticBeepPolicy forValue(int identif) {
        return INDEX.get(identif);
    }
}
