package axs.gui.thread;

import java.util.HashSet;
import java.util.Set;

/**
 * Decide a quali gruppi anti passback propagare un comando.
 */
public abstract class ApbCommandPropagator {

	/**
	 * @param apbGroup gruppo anti passback del FM
	 * @return <tt>true</tt> se il comando va inviato al FM del gruppo
	 */
	public abstract boolean isPropagate(int apbGroup);

	/**
	 * Registra l'invio del comando al gruppo anti passback.
	 * @param apbGroup gruppo anti passback del FM
	 */
	public abstract void setPropagate(int apbGroup);

	/**
	 * Propaga il comando a tutti i FM.
	 */
	public static class All extends ApbCommandPropagator {

		public boolean isPropagate(int apbGroup){
			return true;
		}

		public void setPropagate(int apbGroup){}
	}

	/**
	 * Propaga il comando a un solo FM per gruppo.
	 */
	public static class OnePerGroup extends ApbCommandPropagator {

		private final Set<Integer> sent = new HashSet<Integer>();

		public boolean isPropagate(int apbGroup){
			return !sent.contains(Integer.valueOf(apbGroup));
		}

		public void setPropagate(int apbGroup){
			sent.add(Integer.valueOf(apbGroup));
		}
	}

	/**
	 * Propaga il comando a tutti i FM di un dato gruppo.
	 */
	public static class AllOnSameApbGroupId extends ApbCommandPropagator {

		private final int apbGroupId;

		public AllOnSameApbGroupId(int apbGroupId){
			this.apbGroupId = apbGroupId;
		}

		public boolean isPropagate(int apbGroup){
			return apbGroup == apbGroupId;
		}

		public void setPropagate(int apbGroup){}
	}
}
