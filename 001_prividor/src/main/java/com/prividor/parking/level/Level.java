/*
 * Runs one level as an ordered list of objectives. startLevel hands the level to the game's k().a
 * and shows the first objective, and a(float) moves on whenever the current objective reports
 * completion. When none remain, it saves a 1-to-3 star result to CampaignProgress, shows a
 * completion dialog with staggered stars and buttons, and later fires the ad callback. Each reset
 * spends one star, and at zero the crash dialog opens. Dialog buttons and listeners in this
 * package reach back into its fields.
 */
package com.prividor.parking.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.b.b.c.b;
import org.andengine.c.c_2;
import org.andengine.c.g.b_2;

import com.prividor.parking.ParkingGame;
import com.prividor.parking.R;
import com.prividor.parking.scene.BaseScene;
import com.prividor.parking.scene.Pausable;
import com.prividor.parking.game.GameScene;
import com.prividor.parking.sound.Resettable;
import com.prividor.parking.sound.Vehicle;
import com.prividor.parking.ads.AdCallback;
import com.prividor.parking.game.map.MapModel;
import com.prividor.parking.controls.ThrottleControl;
import com.prividor.parking.ui.hud.LivesHud;
import com.prividor.parking.ui.layout.CenteredButton;
import com.prividor.parking.ui.layout.MenuLayout;
import com.prividor.parking.ui.pause.PauseMenu;
import com.prividor.parking.steering.SteeringBase;
import com.prividor.parking.steering.SteeringWheel;
import com.prividor.resource.ResourceManager;
import com.google.android.gms.analytics.HitBuilders;

public class Level implements GameContext, Resettable, Pausable, org.andengine.b.b.d
{
	/**
	 * Once showNextObjective has run, currentObjective is the objective at objectiveIndex-1.
	 * objectiveIndex points at the next objective to show, so with three objectives it goes 0, 1,
	 * 2, 3, and hasNextObjective turns false at 3.
	 */
	protected Objective currentObjective;
	protected List<Objective> objectives=new ArrayList<Objective>();
	protected int objectiveIndex=0;
	/**
	 * Set true only at the end of startLevel. onResume uses it to choose between the current and
	 * the first objective.
	 */
	protected volatile boolean running=false;
	protected Map<String, Vehicle> variables=new HashMap<String, Vehicle>();
	protected MapModel map;
	protected BaseScene activity;
	protected String campaign;
	protected int levelNumber;
	protected int lastLevel;
	/**
	 * starsLeft starts equal to maxStars and loses one per reset, so maxStars minus starsLeft
	 * counts the crashes in this attempt.
	 */
	protected int starsLeft;
	protected int maxStars;
	protected AdCallback levelListener;
	protected org.andengine.b.a.a.a_2 scene;
	protected ThrottleControl car;
	protected SteeringBase steeringWheel;
	protected LivesHud hud;
	
	/**
	 * activity must be a GameScene, otherwise the cast for setFinishAction throws
	 * ClassCastException.
	 */
	public Level(MapModel map, BaseScene activity, String campaign, int levelNumber, int lastLevel, int starsLeft, AdCallback levelListener) {
		this.map=map;
		this.activity=activity;
		this.campaign=campaign;
		this.levelNumber=levelNumber;
		this.lastLevel=lastLevel;
		this.starsLeft=starsLeft;
		this.maxStars=starsLeft;
		this.levelListener=levelListener;
		scene=new org.andengine.b.a.a.a_2();
		car=new ThrottleControl(51, 195, activity.getGame(), scene);
 		scene.e(true);
 		scene.f(true);
 		ResourceManager resourceManager=ResourceManager.getInstance();
 		steeringWheel=new SteeringWheel(535f, 115f, resourceManager.getTextureRegion("steeringWheel"), activity.getVertexBufferObjectManager(), scene);
        hud=new LivesHud(starsLeft, scene, activity);
        PauseMenu pauseButton = new PauseMenu(scene, activity, this);
        ((GameScene)activity).setFinishAction(new SpriteHideTask(this, pauseButton));
	}
	
	/**
	 * Picks the medal by crash count: none gives three gold stars, one gives two silver, and any
	 * more give a single bronze. showLevelComplete uses the same thresholds to pick its label.
	 */
	private void addStars(MenuLayout dialog) {
		ResourceManager resourceManager=ResourceManager.getInstance();
		if (starsLeft==maxStars) {
    		org.andengine.c.a_2 stars=new org.andengine.c.a_2(0, 0, 212, 64);
    		for(int i=0; i<3; i++) {
    			// Stars are 64 wide with 10 between them, so they are centered at 32, 106 and 180
    			// in the 212-wide board. The two-star board is 138 wide.
    			org.andengine.c.f.a_2 star=new org.andengine.c.f.a_2(i*(64+10)+32, 32, resourceManager.getTextureRegion("star_gold"), activity.getVertexBufferObjectManager());
    			// The delays (2i+1)*0.2 give 0.2, 0.6 and 1.0, so each 0.2 reveal ends before the
    			// next star starts.
    			showSpriteDelayed(star, 0.2f, (2*i+1)*0.2f);
    			stars.b(star);
    		}
    		dialog.addItem(stars);
		} else if (starsLeft==maxStars-1) {
    		org.andengine.c.a_2 stars=new org.andengine.c.a_2(0, 0, 138, 64);
    		for(int i=0; i<2; i++) {
    			org.andengine.c.f.a_2 star=new org.andengine.c.f.a_2(i*(64+10)+32, 32, resourceManager.getTextureRegion("star_silver"), activity.getVertexBufferObjectManager());
    			showSpriteDelayed(star, 0.2f, (2*i+1)*0.2f);
    			stars.b(star);
    		}    		
    		dialog.addItem(stars);
		} else {
			org.andengine.c.f.a_2 star=new org.andengine.c.f.a_2(0, 0, resourceManager.getTextureRegion("star_bronze"), activity.getVertexBufferObjectManager());
			showSpriteDelayed(star, 0.2f, 0.2f);
			dialog.addItem(star);
		}
	}
	
	/**
	 * Calls b(false) on the sprite first, then gives k().a a b carrying the delay and a
	 * SpriteShowListener, which calls b(true) and starts the scale and fade.
	 */
	private void showSpriteDelayed(final org.andengine.c.f.a_2 sprite, final float duration, float delay) {
		sprite.b(false);
		activity.getGame().k().a(new b(delay, new SpriteShowListener(this, sprite, duration)));
	}

	/**
	 * Deactivates the current objective. If one remains, it may show that objective's intro
	 * dialog, then activates it and advances the index. When the list is exhausted it returns
	 * false without activating anything.
	 */
	private boolean showNextObjective() {
		if(currentObjective != null)
			currentObjective.deactivate();
		if(hasNextObjective()) {
			currentObjective=objectives.get(objectiveIndex);
			// Objectives whose tutorialTag begins with showTutorial get no intro dialog; a null
			// tag still gets one.
			if(currentObjective.tutorialTag==null || (!currentObjective.tutorialTag.startsWith("showTutorial"))) {
				org.andengine.f.a.b activity=this.activity.getGame();
				ResourceManager resourceManager=ResourceManager.getInstance();
				final MenuLayout dialog=new MenuLayout(325f, 195f, scene, activity);
				String label;
				if(currentObjective.text!=null) {
					label=currentObjective.text;
				} else {
					if(objectiveIndex==0) {
						label=activity.getString(R.string.game_dialog_beginObjectiveGeneric_first);		
					} else {
						label=activity.getString(R.string.game_dialog_beginObjectiveGeneric);
					}
				}
				b_2 text = new b_2(0, 0, resourceManager.getFont("robotoBold22"), label, this.activity.getVertexBufferObjectManager());
				text.a(org.andengine.g.a.a.a_2.CENTER);
				text.a(org.andengine.g.a.b.a_2.b_3);
				dialog.addItem(text);
				final String okTextstring = activity.getString(R.string.game_dialog_ok);
				b_2 okText = new b_2(0, 0, resourceManager.getFont("robotoBold22"), okTextstring, this.activity.getVertexBufferObjectManager());
				final ContinueButton okButton = new ContinueButton(this, 0, 0, resourceManager.getTextureRegion("button"), okText, this.activity.getVertexBufferObjectManager(), dialog);
				scene.a((org.andengine.c.d.d) okButton);
				dialog.addItem(okButton);
				dialog.layoutItems();
			}
			// The index advances after activate, so the event reports objectiveIndex-1, the index
			// just activated.
			currentObjective.activate(this);
			objectiveIndex++;
			this.activity.getGame().getTracker().a(new HitBuilders.EventBuilder()
			.a("game")
			.b("objectivestart")
			.c(String.valueOf(levelNumber)+";"+String.valueOf(objectiveIndex-1))
			.a());
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Passes the level to k().b, the counterpart of the k().a call in startLevel. It is used both
	 * on completion and when stars run out.
	 */
	private void finishObjective() {
		if(currentObjective != null)
			currentObjective.deactivate();
		activity.getGame().k().b(this);
	}
	
	/**
	 * The retry button sits at x 60 and the menu button at x 200 on a 260 by 40 board.
	 * DialogDismissListener registers the buttons and lays out the dialog at 0.8, and
	 * CrashRevealListener calls b(true) on them at 1.
	 */
	private void showCrashDialog() {
		ParkingGame activity=this.activity.getGame();
		final MenuLayout dialog=new MenuLayout(scene.v()/2, scene.w()/2, scene, activity);
		ResourceManager resourceManager=ResourceManager.getInstance();
		String label=activity.getString(R.string.game_dialog_crashed);
		b_2 text = new b_2(0, 0, resourceManager.getFont("robotoBold22"), label, this.activity.getVertexBufferObjectManager());
		text.a(org.andengine.g.a.a.a_2.CENTER);
		text.a(org.andengine.g.a.b.a_2.b_3);
		dialog.addItem(text);
		org.andengine.c.a_2 buttonBoard=new org.andengine.c.a_2(0, 0, 260, 40);
		final String tryAgainStr = activity.getString(R.string.game_dialog_tryagain);
		b_2 tryAgainText = new b_2(0, 0, resourceManager.getFont("robotoBold22"), tryAgainStr, this.activity.getVertexBufferObjectManager());
		final CenteredButton tryAgainButton= new RetryButton(this, 60, 20, resourceManager.getTextureRegion("button"), tryAgainText, this.activity.getVertexBufferObjectManager());
		tryAgainButton.b(false);
		buttonBoard.b(tryAgainButton);
		final String menuStr = activity.getString(R.string.game_dialog_menu);
		b_2 menuText = new b_2(0, 0, resourceManager.getFont("robotoBold22"), menuStr, this.activity.getVertexBufferObjectManager());
		final CenteredButton menuButton= new MenuButton(this, 200, 20, resourceManager.getTextureRegion("button"), menuText, this.activity.getVertexBufferObjectManager(), dialog);
		menuButton.b(false);
		buttonBoard.b(menuButton);
		dialog.addItem(buttonBoard);
		activity.k().a(new b(0.8f, new DialogDismissListener(this, tryAgainButton, menuButton, dialog)));
		this.activity.getGame().k().a(new b(1f, new CrashRevealListener(this, menuButton, tryAgainButton)));
	}
	
	/**
	 * Builds the dialog on the scene from k().e().m(), not on the level's scene field.
	 */
	private void showLevelComplete() {
		org.andengine.f.a.b game=this.activity.getGame();
		ResourceManager resourceManager=ResourceManager.getInstance();
		org.andengine.b.a.a.a_2 scene=game.k().e().m();
		final MenuLayout dialog=new MenuLayout(scene.v()/2, scene.w()/2, scene, game);
		dialog.setMinWidth(240);
		String label=game.getString(R.string.game_dialog_levelComplete_gratulations_bronze);
		if (starsLeft==maxStars) {
			label=game.getString(R.string.game_dialog_levelComplete_gratulations_gold);
		} else if(starsLeft==maxStars-1) {
			label=game.getString(R.string.game_dialog_levelComplete_gratulations_silver);
		}
		b_2 text = new b_2(0, 0, resourceManager.getFont("robotoBold22"), label, this.activity.getVertexBufferObjectManager());
		text.a(org.andengine.g.a.b.a_2.b_3);
		dialog.addItem(text);
		addStars(dialog);
		org.andengine.c.a_2 buttonBoard=new org.andengine.c.a_2(0, 0, 260, 40);
		String nextLevelStr = game.getString(R.string.game_dialog_levelComplete_next);
		b_2 nextLevelText = new b_2(0, 0, resourceManager.getFont("robotoBold22"), nextLevelStr, this.activity.getVertexBufferObjectManager());
		final CenteredButton nextLevelButton= new RetryButtonListener(this, 200, 20, resourceManager.getTextureRegion("button"), nextLevelText, this.activity.getVertexBufferObjectManager(), scene, dialog);
		nextLevelButton.b(false);
		scene.a((org.andengine.c.d.d) nextLevelButton);
		buttonBoard.b(nextLevelButton);
		b_2 menuText = new b_2(0, 0, resourceManager.getFont("robotoBold22"), game.getString(R.string.game_dialog_menu), this.activity.getVertexBufferObjectManager());
		final CenteredButton menuButton= new ContinueButtonListener(this, 60, 20, resourceManager.getTextureRegion("button"), menuText, this.activity.getVertexBufferObjectManager(), scene, dialog);
		menuButton.b(false);
		scene.a((org.andengine.c.d.d) menuButton);
		buttonBoard.b(menuButton);
		int starsShowDelay;
		// For three, two or one stars, the last star's delay plus its 0.2 duration is 1.2, 0.8 or
		// 0.4, and the button delay of starsShowDelay*0.2 is 1.6, 1.2 or 0.8.
		int stars=Math.max(3-(maxStars-starsLeft), 1);
		if(stars==3)
			starsShowDelay=8;
		else if(stars==2)
			starsShowDelay=6;
		else
			starsShowDelay=4;
		this.activity.getGame().k().a(new b(starsShowDelay*0.2f, new ButtonRevealListener(this, menuButton, nextLevelButton)));
		dialog.addItem(buttonBoard);
		dialog.layoutItems();
	}

	@Override
	public SteeringBase getSteeringWheel() {
		return steeringWheel;
	}

	// Moves on to the next objective, or finishes the level, once the current objective is completed
	@Override
	public void a(float pSecondsElapsed) {
		// Needs currentObjective to be set, which startLevel does through showNextObjective, so at
		// least one objective must be added first.
		if(currentObjective.isCompleted()) {
			if(hasNextObjective()) {
				showNextObjective();
			} else {
				// Crashes map to stars: 0 gives 3, 1 gives 2, and Math.max keeps 2 or more crashes
				// at 1.
				int stars=Math.max(3-(maxStars-starsLeft), 1);
				CampaignProgress.getInstance(activity.getGame())
					.saveProgress(levelNumber, campaign, stars);
				showLevelComplete();
				// The ad trigger delay is stars times 0.4, that is 1.2, 0.8 or 0.4.
				this.activity.getGame().k().a(new b(stars*2*0.2f, new ReturnToMapListener(this)));
				finishObjective();
			}
		}
	}

	@Override
	public void a_() {
		
	}

	@Override
	public void reset(float posX, float posY) {
		// With three stars, the third reset brings starsLeft to 0 and opens the crash dialog. The
		// crash event below is still sent afterwards, with a trailing separator.
		starsLeft-=1;
		hud.setLives(starsLeft);
		if(starsLeft<=0) {
			this.finishObjective();
			this.showCrashDialog();
		}
		String label=campaign+";"+levelNumber+";"+(objectiveIndex-1)+";"+posX+";"+posY+";";
		activity.getGame().getTracker().a(new HitBuilders.EventBuilder()
		.a("game")
		.b("crash")
		.c(label)
		.a());
	}

	@Override
	public ThrottleControl getThrottle() {
		return car;
	}

	@Override
	public BaseScene getActivity() {
		return activity;
	}

	@Override
	public Map<String, Vehicle> getVariables() {
		return variables;
	}

	@Override
	public String getCampaign() {
		return campaign;
	}

	@Override
	public int getLevelNumber() {
		return levelNumber;
	}

	@Override
	public int getLastLevel() {
		return lastLevel;
	}
	
	/**
	 * The level is handed to k().a before the first objective is shown, and running turns true
	 * only after showNextObjective.
	 */
	public void startLevel() {
		activity.getGame().k().a(this);
		showNextObjective();
		running=true;
		activity.getGame().getTracker().a(new HitBuilders.EventBuilder()
		.a("game")
		.b("levelstart")
		.c(String.valueOf(levelNumber))
		.a());
	}
	
	public boolean hasNextObjective() {
		return objectiveIndex<objectives.size();
	}
	
	public void addObjective(Objective objective) {
		objectives.add(objective);
	}

	@Override
	public void onPause() {
		// Passes null to both single-argument a overloads, and passes 325, 195, the point also
		// used to place objective intro dialogs.
		org.andengine.b.a.b camera=activity.getGame().k().e();
		camera.a((c_2)null);
		camera.a(325f, 195f);
		camera.a((org.andengine.b.a.a.a_2)null);
	}

	@Override
	public void onResume() {
		org.andengine.b.a.b camera=activity.getGame().k().e();
		if(running)
		{
			camera.a(getCurrentObjective().getTarget().getRootVehicle().getSprite());
			camera.a(scene);
		}
		else
		{
			// Before startLevel, only the first objective's sprite is passed. objectives.get(0)
			// throws IndexOutOfBoundsException if no objective was added.
			camera.a(getFirstObjective().getTarget().getRootVehicle().getSprite());
		}
	}

	public MapModel getMap() {
		return map;
	}

	public Objective getFirstObjective() {
		return objectives.get(0);
	}
	
	public Objective getCurrentObjective() {
		return currentObjective;
	}

	public org.andengine.b.a.a.a_2 getScene() {
		return scene;
	}
}
