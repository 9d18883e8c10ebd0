/*
 * Plays an animated GIF from the app's assets on a SurfaceView using a background thread. When the
 * surface is created, the asset is decoded into a Movie and a scale ratio is taken from the movie
 * height and the view height. A thread then loops while the volatile flag is set. Each pass locks
 * the canvas, draws the current frame scaled to the view height, and advances the movie time from
 * the wall clock. surfaceDestroyed or stop clears the flag to end the loop, and stop also
 * interrupts the thread.
 */
package com.galbero.fgen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galbero.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;

public class GifSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Volatile so the draw thread sees the flag cleared from the UI thread by stop or
     * surfaceDestroyed.
     */
    private volatile Boolean isDrawing = false;
    private final SurfaceHolder holder;
    private Thread drawThread;
    private Movie movie;
    private float scale;
    private final String giftName;

    public GifSurfaceView(Context context, String filePath) {
        super(context);
        holder = getHolder();
        holder.addCallback(this);
        giftName = filePath;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        initView();
        isDrawing = true;
        drawThread = new Thread(gifRunnable);
        drawThread.start();

    }

    private void initView(){
        try (InputStream in = getContext().getAssets().open(giftName)) {
            movie = Movie.decodeStream(in);
            // For example, a 400-pixel-high movie in a 200-pixel-high view gives scale 2, so
            // drawing at 1/scale halves it to fit.
            scale = ((float) movie.height()) / ((float) getHeight());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        isDrawing = false;
    }

    public void stop() {
        LogUtil.d("GifSurfaceView stop");
        isDrawing = false;
        if (null != drawThread) {
            drawThread.interrupt();
        }

    }

    private final Runnable gifRunnable = new Runnable() {
        @Override
        public void run() {
            while (isDrawing) {
                final Canvas canvas = holder.lockCanvas();
                if (canvas != null) {
                    canvas.save();
                    canvas.scale(1.0f / scale, 1.0f / scale);
                    movie.draw(canvas, 0, 0);
                    canvas.restore();
                    holder.unlockCanvasAndPost(canvas);
                    // With a duration of 1000 ms, the frame shown is the wall clock modulo 1000,
                    // so playback loops; a zero duration pins the time at 0.
                    movie.setTime(movie.duration() > 0 ? (int) (System.currentTimeMillis() % movie.duration()) : 0);
                }
            }
        }
    };
}
