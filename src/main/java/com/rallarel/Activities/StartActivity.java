/*
 * Runs the app's start screen. onCreate sets the layout, asks loadAdView for a banner only when
 * the device is online, and creates the shared helper kept in MainActivity's static fields. It
 * then starts zoom animations on the menu tiles and download buttons and wires the tiles to the
 * help slideshow, the main editor, the more-apps page, rating and sharing. A back press does not
 * close the screen but opens showDialog with action 2, whose positive button opens MoreApps and
 * finishes this activity.
 */
package com.rallarel.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rallarel.Ramadan_Photo_Frames.R;
import com.rallarel.imageLib.Activities.MainActivity;
import com.rallarel.imageLib.Activities.MoreApps;
import com.rallarel.imageLib.Help.SlideShowActivity;
import com.rallarel.imageLib.Main.NetworkChecker;
import com.rallarel.imageLib.helpers.MainActivityHelper;
import com.rallarel.utils.AppLinks;
import com.rallarel.utils.FontUtils;
import com.rallarel.utils.ScreenUtils;

public class StartActivity extends AppCompatActivity {
    /**
     * zoomInAnimation is attached to all three download buttons, but its end listener starts
     * zoomOutAnimation on the first button only.
     */
    Animation zoomInAnimation;
    Animation zoomOutAnimation;
    private AdView adView;
    private Button downloadApp1Button;
    private Button downloadApp2Button;
    private Button downloadApp3Button;
    /**
     * This is the package id that showDialog sends to the store when action is 4; it starts empty.
     */
    private String packageToOpen = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window resizes instead of panning when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_first);
        // When offline, loadAdView is never called, so adView stays null and the ad view keeps
        // whatever visibility the layout gives it.
        if (new NetworkChecker().isOnline(getApplicationContext(), 0)) {
            loadAdView(R.id.adView);
        }
        try {
            // The helper lives in a static field of MainActivity, so it is created once and reused
            // by later screens; it is not created when ads are removed. Any failure is swallowed,
            // which leaves the helper null while this screen still opens.
            if (!MainActivity.adsRemoved && MainActivity.activityHelper == null) {
                MainActivity.activityHelper = new MainActivityHelper(this);
                MainActivity.activityHelper.setEnabled(true);
            }
        } catch (Exception e) {
        }
        // If a view is missing or a cast fails, the rest of the animation setup is skipped, but
        // the click listeners below are still attached because they sit outside this try.
        try {
            this.downloadApp1Button = (Button) findViewById(R.id.downloadapp1);
            this.downloadApp2Button = (Button) findViewById(R.id.downloadapp2);
            this.downloadApp3Button = (Button) findViewById(R.id.downloadapp3);
            // One Animation instance is started on all five tiles, so they share a single timing.
            Animation animZoom = AnimationUtils.loadAnimation(this, R.anim.zoom);
            findViewById(R.id.ll_help).startAnimation(animZoom);
            findViewById(R.id.start_iv).startAnimation(animZoom);
            findViewById(R.id.ll_more).startAnimation(animZoom);
            findViewById(R.id.ll_rate).startAnimation(animZoom);
            findViewById(R.id.ll_share).startAnimation(animZoom);
            this.zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.zoomin);
            this.zoomInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    StartActivity.this.downloadApp1Button.startAnimation(StartActivity.this.zoomOutAnimation);
                }
            });
            // This is loaded after the listener is registered. That is fine because the listener
            // reads the field only when the zoom-in ends, and by then the field is assigned.
            this.zoomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.zoomout);
            // Unlike startAnimation above, setAnimation only attaches the animation to the view
            // and does not call start.
            this.downloadApp1Button.setAnimation(this.zoomInAnimation);
            this.downloadApp2Button.setAnimation(this.zoomInAnimation);
            this.downloadApp3Button.setAnimation(this.zoomInAnimation);
        } catch (Exception e) {
        }
        findViewById(R.id.ll_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent gotoHelpActivity = new Intent(StartActivity.this, SlideShowActivity.class);
                StartActivity.this.startActivity(gotoHelpActivity);
            }
        });
        findViewById(R.id.start_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gotoMainActivity = new Intent(StartActivity.this, MainActivity.class);
                StartActivity.this.startActivity(gotoMainActivity);
            }
        });
        findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                AppLinks.openMoreApps(StartActivity.this, 1);
            }
        });
        findViewById(R.id.ll_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // If no installed app handles the market: URI, startActivity throws, and the tap
                // is ignored.
                Intent goToMarket = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + StartActivity.this.getPackageName()));
                try {
                    StartActivity.this.startActivity(goToMarket);
                } catch (Exception e) {
                }
            }
        });
        findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    // The shared text carries a web store link built from this app's own package
                    // name, so the message does not depend on the store app being installed.
                    sendIntent.putExtra("android.intent.extra.TEXT", "Check this excellent app : http://market.android.com/details?id=" + StartActivity.this.getPackageName());
                    StartActivity.this.startActivity(Intent.createChooser(sendIntent, "Share this app"));
                } catch (Exception e) {
                    if (MainActivity.debugMode) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Each download handler opens the store page for a fixed package id through AppLinks.
     * Exceptions are ignored, so a failure leaves the tap with no effect.
     */
    public void onDownloadApp1ClickHandler(View v) {
        try {
            AppLinks.openPlayStore(this, "com.rallarel.kids_drawing");
        } catch (Exception e) {
        }
    }

    public void onDownloadApp2ClickHandler(View v) {
        try {
            AppLinks.openPlayStore(this, "com.vcsapps1.eid_greetings");
        } catch (Exception e) {
        }
    }

    public void onDownloadApp3ClickHandler(View v) {
        try {
            AppLinks.openPlayStore(this, "com.rallarel.dp_maker");
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        // The exception from super.onDestroy is caught and printed rather than rethrown.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view is hidden first and shown only from onAdLoaded, so nothing shows while a request is
     * pending or after it fails.
     */
    protected void loadAdView(int adViewResourceId) {
        try {
            if (MainActivity.adsRemoved) {
                this.adView = (AdView) findViewById(adViewResourceId);
                // With ads removed, the view takes no space.
                this.adView.setVisibility(View.GONE);
                return;
            }
            this.adView = (AdView) findViewById(adViewResourceId);
            this.adView.setVisibility(View.GONE);
            this.adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    StartActivity.this.adView.setVisibility(View.VISIBLE);
                }
            });
            // If findViewById returns null or something that is not an AdView, the exception is
            // swallowed and no ad is requested.
            this.adView.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
        }
    }

    /**
     * The action code picks both the positive-button behaviour and the dialog height. Action 2
     * opens MoreApps and finishes this screen, action 4 opens the store for packageToOpen, and any
     * other code only dismisses the dialog.
     */
    void showDialog(String title, String msg, final int action) {
        final Dialog dialog = new Dialog(this);
        // It must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog_header_icon);
        // Because the dialog cannot be cancelled, back presses and outside taps are ignored, so
        // only the two buttons close it.
        dialog.setCancelable(false);
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.title);
        TextView dialogMessage = (TextView) dialog.findViewById(R.id.message);
        Typeface font = FontUtils.getTypeface(this);
        dialogTitle.setTextSize(20.0f);
        dialogTitle.setTypeface(font, Typeface.BOLD);
        dialogTitle.setText(title);
        dialogMessage.setTypeface(font);
        dialogMessage.setText(msg);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.findViewById(R.id.positive_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The zoom animation is attached to the button just before the dialog is
                // dismissed.
                v.setAnimation(AnimationUtils.loadAnimation(StartActivity.this.getApplicationContext(), R.anim.anim_zoom));
                dialog.dismiss();
                if (action == 2) {
                    Intent i = new Intent("android.intent.action.VIEW");
                    i.setClass(StartActivity.this.getApplicationContext(), MoreApps.class);
                    StartActivity.this.startActivity(i);
                    // overridePendingTransition is called right after startActivity and finish, so
                    // the fade-in and zoom-out animations replace the default transition for this
                    // switch.
                    StartActivity.this.finish();
                    StartActivity.this.overridePendingTransition(R.anim.fadein, R.anim.zoomout_activity);
                } else if (action == 4) {
                    AppLinks.openPlayStore(StartActivity.this, StartActivity.this.packageToOpen);
                }
            }
        });
        dialog.findViewById(R.id.negative_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Width is the first entry of getScreenSize minus a fifth of it, for example 1080 - 216 =
        // 864. For actions 1 to 4 the height is the second entry divided by 2.5, for example 1920
        // / 2.5 = 768. Any other action gets the first entry minus a sixth of it, for example 1080
        // - 180 = 900.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        int[] dimension = new ScreenUtils().getScreenSize(this);
        lp.width = dimension[0] - (dimension[0] / 5);
        if (action == 1 || action == 2 || action == 3 || action == 4) {
            lp.height = (int) (dimension[1] / 2.5d);
        } else {
            lp.height = dimension[0] - (dimension[0] / 6);
        }
        // The copied layout parameters are applied to the dialog's window right after show().
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        try {
            // An empty title is passed, and action 2 makes confirming leave for MoreApps instead
            // of returning to the previous screen.
            showDialog("", "Sure to Exit from App?", 2);
        } catch (Exception e) {
        }
    }
}
