// Stand-in for axs.object.beans.chorus.SirenUtils of the maker's library, outside this project: reads a siren table into sirens by time of day.
package axs.object.beans.chorus;

import java.util.Map;

public class SirenUtils {

	public static void mapSirens(SireneCfg cfg, Map map) {
		for (byte dayType = 0; dayType < SireneCfg.DAY_TYPES; dayType++) {
			for (byte i = 0; i < SireneCfg.SIRENS; i++) {
				byte[] entry = cfg.getCfg(i, dayType);
				if (entry[2] == 0)
					continue;
				String time = String.format("%02d:%02d", entry[0], entry[1]);
				Siren siren = (Siren) map.get(time);
				if (siren == null) {
					siren = new Siren();
					siren.setTime(time);
					siren.setLength(entry[2]);
					map.put(time, siren);
				}
				if (dayType == 0)
					siren.setWorking(true);
				else if (dayType == 1)
					siren.setPrefestive(true);
				else
					siren.setHolyday(true);
			}
		}
	}
}
