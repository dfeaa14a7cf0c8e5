package app.res;

// Resource ids.
public abstract class ResIds {
	/**
	 * Ids are plain numbers and must stay in step with the packaged resources.
	 */
	public static int constantBlue = 2131165196;
	public static int constantYellow = 2131165220;
	public static int unitCategoryYellow = 2131165268;
	public static int eventLog = 2131165318;
}
