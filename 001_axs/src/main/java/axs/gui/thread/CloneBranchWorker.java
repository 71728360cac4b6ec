package axs.gui.thread;

public class CloneBranchWorker {
}
