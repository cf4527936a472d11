/*
 * Shows the intro_begin layout for 1.5 seconds, then a Timer thread opens TelaActivity and closes
 * this screen; leaving early cancels the pending switch.
 */
package com.evvelin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

public class Intro_begin extends AppCompatActivity {

    /**
     * Delay in milliseconds before the switch.
     */
    private static final long SPLASH_TIME = 1500;

    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_begin);

        TimerTask splashTask = new TimerTask() {

            @Override
            public void run() {
                // Inicia a nova activity.
                Intent intent = new Intent().setClass(
                        Intro_begin.this,
                        TelaActivity.class);
                startActivity(intent);
                finish();
            }
        };

        // Reserva o tempo para exibição da Splash Screen
        timer = new Timer();
        timer.schedule(splashTask, SPLASH_TIME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so the task cannot start TelaActivity after this activity is
        // destroyed; it has no effect once the task has run.
        timer.cancel();
    }
}
