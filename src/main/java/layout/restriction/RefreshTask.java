package layout.restriction;

import b.c.bG;

/**
 * Runnable that calls i_5() on the owner's target.
 */
class RefreshTask implements Runnable
{
	private final LayoutRunner owner;

	RefreshTask(LayoutRunner owner)
	{
		this.owner = owner;
	}
	
	/**
	 * The owner's target must be a bG, or the cast throws ClassCastException.
	 */
	public void run()
	{
		((bG)LayoutRunner.getTarget(owner)).i_5();
	}
}
