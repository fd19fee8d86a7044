// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer): not served by the registry; only what this project calls.
// Pages are rendered by Apache PDFBox (pure Java), as Android's PdfRenderer needs a native renderer.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

/** Shows a PDF's pages one under the other, each rendered at the view's width with PDFBox. */
public class PDFView extends ListView {

    private PDDocument document;
    private PDFRenderer renderer;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;

        Configurator(File file) {
            this.file = file;
        }

        /**
         * Unlike the library, which decodes with its native renderer and shows zoomable, swipeable
         * pages, this stub loads the file with PDFBox and lists each page as an image, rendered at
         * the view's width each time its row is drawn, with no zoom.
         */
        public void load() {
            recycle();
            try {
                document = Loader.loadPDF(file);
                renderer = new PDFRenderer(document);
            } catch (IOException | RuntimeException | LinkageError e) {
                Log.e("PDFView", "load pdf error", e);
                return;
            }
            final PDFRenderer pdf = renderer;
            final int pages = document.getNumberOfPages();
            setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return pages;
                }

                @Override
                public Object getItem(int position) {
                    return position;
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(renderPage(pdf, position));
                    return image;
                }
            });
        }
    }

    private Bitmap renderPage(PDFRenderer pdf, int index) {
        if (pdf != renderer) {
            return null;
        }
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try {
            float scale = width / Math.max(1f, document.getPage(index).getCropBox().getWidth());
            BufferedImage image = pdf.renderImage(index, scale, ImageType.RGB);
            int w = image.getWidth(), h = image.getHeight();
            return Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
        } catch (IOException | RuntimeException e) {
            Log.e("PDFView", "render page " + index + " error", e);
            return null;
        }
    }

    private void recycle() {
        if (document != null) {
            try {
                document.close();
            } catch (IOException ignored) {
                // a read-only file: nothing is lost
            }
            document = null;
            renderer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }
}
