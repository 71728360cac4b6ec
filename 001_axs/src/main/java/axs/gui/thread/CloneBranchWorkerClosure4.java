package axs.gui.thread;

import com.google.common.base.Function;

/**
 * Add a star character to the beginning of input strings,
 * truncating the result to 32 characters.
 * 
 *
 */
class CloneBranchWorkerClosure4 implements Function<String, String>{
	
	final CloneBranchWorker worker;
	
	CloneBranchWorkerClosure4(CloneBranchWorker worker){
		this.worker = worker;
	}
	
	public String apply(String input){
		String result = '*' + input;
		return result.length() <= 32 ? 
			   result : result.substring(0, 32);
	}
}
