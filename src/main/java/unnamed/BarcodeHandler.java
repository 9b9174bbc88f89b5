/*
 * Routes Android handler messages for a barcode scanning view, with kind choosing the role: kind 0
 * handles decode outcomes, and any other kind handles camera and preview events. A decoded result
 * plays feedback, stops the capture controller's idle timer and is posted to that controller's
 * handler, while candidate points go to the viewfinder. A preview-size message derives, in order,
 * the displayed preview rect v, the framing rect x in view coordinates and its copy y in preview
 * pixels, all kept on the BarcodeView.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.softvelum.larixbroadcaster.web.R;

import java.util.List;

public final class BarcodeHandler implements Handler.Callback {
    public final byte kind;
    public final BarcodeView barcodeView;

    public BarcodeHandler(BarcodeView barcodeView, byte b) {
        this.kind = b;
        this.barcodeView = barcodeView;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (kind) {
            case 0:
                BarcodeView barcodeView = this.barcodeView;
                int i = message.what;
                if (i == R.id.zxing_decode_succeeded) {
                    TitledItem result = (TitledItem) message.obj;
                    if (result != null) {
                        DecodeCallback callback = barcodeView.J;
                        if (callback != null && barcodeView.I != 1) {
                            ResultListener listener = (ResultListener) callback.listener;
                            ((CaptureController) listener.capture).feedback.player.play();
                            // stop the idle timer before the result is handed over
                            IdleTimer timer = ((CaptureController) listener.capture).timer;
                            // Holding the timer's lock makes the active check and the stop one
                            // step for any other code that synchronizes on the timer.
                            synchronized (timer) {
                                if (timer.active) {
                                    timer.stop();
                                }
                            }
                            ((CaptureController) listener.capture).handler.post(new DeliverTask(listener, result, (byte) 5));
                            if (barcodeView.I == 2) {
                                barcodeView.I = 1;
                                barcodeView.J = null;
                                barcodeView.j();
                                return true;
                            }
                        }
                    }
                } else if (i == R.id.zxing_decode_failed) {
                    return true;
                } else {
                    if (i != R.id.zxing_possible_result_points) {
                        return false;
                    }
                    List<FloatPoint> list = (List) message.obj;
                    DecodeCallback callback = barcodeView.J;
                    if (callback != null && barcodeView.I != 1) {
                        // The viewfinder list n is capped at 20 points, and once it is full
                        // further points are skipped.
                        for (FloatPoint point : list) {
                            ViewfinderView viewfinderView = ((DecoratedBarcodeView) callback.view).i;
                            if (viewfinderView.n.size() < 20) {
                                viewfinderView.n.add(point);
                            }
                        }
                    }
                }
                return true;
            default:
                BarcodeView barcodeView2 = this.barcodeView;
                CameraEventHandler events = barcodeView2.G;
                int i2 = message.what;
                if (i2 == R.id.zxing_prewiew_size_ready) {
                    PreviewSize previewSize = (PreviewSize) message.obj;
                    barcodeView2.u = previewSize;
                    PreviewSize containerSize = barcodeView2.t;
                    // Nothing is computed until the container size t is known, though the preview
                    // size u is stored either way.
                    if (containerSize != null) {
                        DisplayScaling scaling;
                        // A missing preview size or scaling object r clears v, x and y so that
                        // stale framing is not used.
                        if (previewSize == null || (scaling = barcodeView2.r) == null) {
                            barcodeView2.y = null;
                            barcodeView2.x = null;
                            barcodeView2.v = null;
                            ErrorReporter.reportWarning("containerSize or previewSize is not set yet");
                            return false;
                        }
                        int previewWidth = previewSize.width;
                        int previewHeight = previewSize.height;
                        int containerWidth = containerSize.width;
                        int containerHeight = containerSize.height;
                        Rect computeRect = ((SizeMatcher) scaling.matcher).computeRect(previewSize, (PreviewSize) scaling.size);
                        // A zero-area result keeps the old rects but still falls through to the
                        // layout request below.
                        if (computeRect.width() > 0 && computeRect.height() > 0) {
                            barcodeView2.v = computeRect;
                            Rect rect2 = new Rect(0, 0, containerWidth, containerHeight);
                            Rect rect3 = barcodeView2.v;
                            Rect rect = new Rect(rect2);
                            // Clips the preview rect to the container; Rect.intersect leaves rect
                            // unchanged when the two do not overlap.
                            rect.intersect(rect3);
                            // With a framing size z, equal insets centre a z-sized box. The max
                            // with 0 keeps a z larger than the rect from growing it.
                            if (barcodeView2.z != null) {
                                int max = Math.max(0, (rect.width() - barcodeView2.z.width) / 2);
                                int max2 = Math.max(0, (rect.height() - barcodeView2.z.height) / 2);
                                rect.inset(max, max2);
                            } else {
                                // Otherwise a fraction A of the shorter side comes off every edge,
                                // then a tall rect is trimmed to a square. For example, 1000x1600
                                // with A 0.1 loses 100 per edge to give 800x1400, then 300 top and
                                // bottom to give 800x800.
                                int margin = (int) Math.min(rect.width() * barcodeView2.A, rect.height() * barcodeView2.A);
                                rect.inset(margin, margin);
                                if (rect.height() > rect.width()) {
                                    rect.inset(0, (rect.height() - rect.width()) / 2);
                                }
                            }
                            barcodeView2.x = rect;
                            Rect rect4 = new Rect(barcodeView2.x);
                            Rect rect5 = barcodeView2.v;
                            // y is x moved to v's origin and scaled by preview size over v's size.
                            // For example, left 140 in a 1080-wide v with a 720-wide preview gives
                            // 140*720/1080 = 93. v's sides are positive here, as checked above.
                            rect4.offset(-rect5.left, -rect5.top);
                            barcodeView2.y = new Rect((rect4.left * previewWidth) / barcodeView2.v.width(), (rect4.top * previewHeight) / barcodeView2.v.height(), (rect4.right * previewWidth) / barcodeView2.v.width(), (rect4.bottom * previewHeight) / barcodeView2.v.height());
                            // A framing rect that rounds to zero preview pixels is discarded, and
                            // the preview is not reported as started.
                            if (barcodeView2.y.width() > 0 && barcodeView2.y.height() > 0) {
                                events.previewStarted();
                            } else {
                                barcodeView2.y = null;
                                barcodeView2.x = null;
                                Log.w("u30", "Preview frame is too small");
                            }
                        }
                        barcodeView2.requestLayout();
                        barcodeView2.g();
                    }
                    return true;
                } else if (i2 == R.id.zxing_camera_error) {
                    Exception exc = (Exception) message.obj;
                    // The error is forwarded only while h is set, and only after c() runs.
                    if (barcodeView2.h != null) {
                        barcodeView2.c();
                        events.cameraError(exc);
                    }
                } else if (i2 == R.id.zxing_camera_closed) {
                    events.cameraClosed();
                }
                // Camera error and close messages return false even when acted on, as unknown
                // codes do.
                return false;
        }
    }
}
