/*
 * Reads pencil marks from a camera frame of an answer sheet with 140 four-option questions.
 * recognize first locates timing markers on the whole frame: a horizontal row of 50, a column of
 * 23 guides at the right edge, and two anchors under markers 11 and 12. From these it averages a
 * cell size, crops the answer area, and turns the crop's outer contours into a 20-row by 35-column
 * grid of cells. It then marks each option cell that a filled blob from a Canny pass overlaps.
 * Results reach RecognitionCallback as letter strings with an annotated copy of the frame, or as a
 * Chinese status message.
 */
package com.solbedor.shenluntiku.integration.recognition;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class AnswerSheetRecognizer {
    /**
     * RGBA drawing colours; detected marks are outlined in greenColor directly on the caller's
     * frame.
     */
    private static final Scalar greenColor = new Scalar(0, 128, 0, 255);
    private static final Scalar redColor = new Scalar(255, 0, 0, 255);
    private static final Scalar orangeColor = new Scalar(255, 165, 0, 255);
    private static final Scalar blueColor = new Scalar(30, 144, 255, 255);
    private static final Scalar whiteColor = new Scalar(255, 255, 255, 255);
    private static final Scalar grayColor = new Scalar(200, 200, 200, 255);

    private RecognitionCallback callback;
    /**
     * While true, recognize hands its input straight back without processing it.
     */
    public boolean busy = false;
    /**
     * Upper bound on questions answered with two or more letters. recognize raises it by one each
     * time a frame exceeds it, so the value carries over between calls.
     */
    private int maxSelections = 5;
    /**
     * Match counts for filterColumnAligned (this one) and filterRowAligned (rowThreshold). A
     * rectangle survives only when more than this many candidates match it, so at least six with
     * the default of 5.
     */
    private int columnThreshold = 5;
    private int rowThreshold = 5;
    private float scaleWidth = 0;
    private float scaleHeight = 0;
    private float scaleArea = 0;

    private OverlayStyle overlayStyle = new OverlayStyle();

    public AnswerSheetRecognizer() {

    }


    /**
     * Adaptive mean threshold in place: each pixel is compared with its local neighbourhood mean
     * minus the constant. Uneven lighting across a photographed sheet therefore still yields a
     * pure 0/255 image. preprocessBlobs uses this copy.
     */
    private void binarize(Mat img) {
        Imgproc.adaptiveThreshold(img, img, 255,// 二值化的最大值，一般为255
                Imgproc.ADAPTIVE_THRESH_MEAN_C,//自适应阈值算法 平均ADAPTIVE_THRESH_MEAN_C ；高斯ADAPTIVE_THRESH_GAUSSIAN_C
                Imgproc.THRESH_BINARY,//二值化类型:THRESH_BINARY；THRESH_BINARY_INV
                25,//块大小,邻域块大小
                10 //常数C
        );
    }

    /**
     * Same settings as binarize; preprocessRows and preprocessColumns call this one, so retuning
     * one pipeline means editing the matching method.
     */
    private void binarizeInPlace(Mat img) {
        Imgproc.adaptiveThreshold(img, img, 255,// 二值化的最大值，一般为255
                Imgproc.ADAPTIVE_THRESH_MEAN_C,//自适应阈值算法 平均ADAPTIVE_THRESH_MEAN_C ；高斯ADAPTIVE_THRESH_GAUSSIAN_C
                Imgproc.THRESH_BINARY,//二值化类型:THRESH_BINARY；THRESH_BINARY_INV
                25,//块大小,邻域块大小
                10 //常数C
        );
    }

    /**
     * Contour search on the cropped answer area. RETR_EXTERNAL keeps only outermost boundaries, so
     * a ring-shaped cell yields one rectangle rather than two. The processed image and hierarchy
     * are released here because only the point lists are returned.
     */
    private List<MatOfPoint> findOuterContours(Mat img) {
        List<MatOfPoint> contours = new ArrayList<>(700);
        Mat hierarchy = new Mat();

        Mat processed = preprocessRows(img);
        Imgproc.findContours(processed, contours, hierarchy, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        processed.release();
        hierarchy.release();

        return contours;
    }

    /**
     * Contour search on the whole frame, used to find the timing markers. The flat list also holds
     * contours nested inside others; that is acceptable because only their bounding boxes are
     * filtered afterwards.
     */
    private List<MatOfPoint> findAllContours(Mat img) {
        List<MatOfPoint> contours = new ArrayList<>(700);
        Mat hierarchy = new Mat();

        // RETR_LIST：提取所有轮廓，不建立层次关系；
        // CHAIN_APPROX_SIMPLE：压缩水平、垂直和对角线段，只保留端点
        Imgproc.findContours(preprocessColumns(img), contours, hierarchy, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);

        return contours;
    }

    /**
     * Canny with hysteresis thresholds 10 and 80. The input is already binary, so the edges found
     * are the borders of the blobs that survived preprocessBlobs.
     */
    private Mat cannyEdges(Mat input) {
        Mat outputMat = new Mat();
        Imgproc.Canny(preprocessBlobs(input), outputMat, 10, 80);
        return outputMat;
    }

    /**
     * External contours of the Canny edge map, one per surviving filled blob, in the coordinates
     * of the image passed in.
     */
    private List<MatOfPoint> findCannyContours(Mat input) {
        List<MatOfPoint> contours = new ArrayList<>();
        Mat hierarchy = new Mat();
        Imgproc.findContours(cannyEdges(input), contours, hierarchy, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        return contours;
    }

    /**
     * Greyscale, adaptive binarize, then threshold at 180 with THRESH_BINARY_INV. On a 0/255 image
     * that threshold simply inverts it, so ink becomes the non-zero foreground that findContours
     * traces. findOuterContours releases the returned Mat.
     */
    private Mat preprocessRows(Mat mRgba) {
        Mat midImage = new Mat();
        Mat midImage2 = new Mat();
        Mat midImage3 = new Mat();
        Mat midImage4 = new Mat();

        //转为灰度图像
        Imgproc.cvtColor(mRgba, midImage, Imgproc.COLOR_RGB2GRAY);

        //二值化
        binarizeInPlace(midImage);

        //阈值处理
        Imgproc.threshold(midImage, midImage2, 180, 255, Imgproc.THRESH_BINARY_INV);

        //先扩张再腐蚀
        Mat element = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(2, 4));
        // Dilating with a 3×5 rectangle before eroding with the smaller 2×4 one leaves shapes
        // slightly grown. It also bridges small gaps, so a printed cell outline broken in the
        // photo closes into one contour.
        Mat dilateElement = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 5));
        Imgproc.dilate(midImage2, midImage3, dilateElement);//进行扩张操作
        Imgproc.erode(midImage3, midImage4, element);//进行腐蚀操作
        midImage.release();
        midImage2.release();
        midImage3.release();
        element.release();
        dilateElement.release();
        return midImage4;
    }

    /**
     * Same greyscale, binarize and invert start as preprocessRows, applied to the whole frame for
     * marker finding.
     */
    private Mat preprocessColumns(Mat mRgba) {
        Mat midImage = new Mat();
        Mat midImage2 = new Mat();
        Mat outImage = new Mat();
        Mat midImage3 = new Mat();
        //转为灰度图像
        Imgproc.cvtColor(mRgba, midImage, Imgproc.COLOR_RGB2GRAY);
        //二值化
        binarizeInPlace(midImage);

        //阈值处理
        Imgproc.threshold(midImage, midImage2, 180, 255, Imgproc.THRESH_BINARY_INV);
        //图像腐蚀
        Mat element2 = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(4, 4));
        // Erode then dilate with the same 4×4 rectangle (an opening). Strokes thinner than about 4
        // pixels, such as text and grid lines, vanish, while solid printed markers keep roughly
        // their size.
        Imgproc.erode(midImage2, outImage, element2);
        Imgproc.dilate(outImage, midImage3, element2);

        return midImage3;
    }

    /**
     * Blob pipeline for filled marks: same greyscale, binarize and invert start, then erosions
     * that leave only solid filling.
     */
    private Mat preprocessBlobs(Mat mRgba) {
        Mat midImage = new Mat();
        Mat midImage2 = new Mat();
        Mat outImage = new Mat();
        Mat midImage3 = new Mat();

        //转为灰度图像
        Imgproc.cvtColor(mRgba, midImage, Imgproc.COLOR_RGB2GRAY);

        //二值化
        binarize(midImage);

        //阈值处理
        Imgproc.threshold(midImage, midImage2, 180, 255, Imgproc.THRESH_BINARY_INV);

        // 十字形态
        Mat element = Imgproc.getStructuringElement(Imgproc.MORPH_CROSS, new Size(3, 5));
        Mat element2 = Imgproc.getStructuringElement(Imgproc.MORPH_CROSS, new Size(2, 2));
        // A 3×5 cross and then a 2×2 cross erode away empty cell outlines. The 5×5 cross dilation
        // that follows regrows the solid marks that remain.
        Imgproc.erode(midImage2, outImage, element);//进行腐蚀操作
        Imgproc.erode(outImage, outImage, element2);//进行腐蚀操作
        Mat element3 = Imgproc.getStructuringElement(Imgproc.MORPH_CROSS, new Size(5, 5));
        Imgproc.dilate(outImage, midImage3, element3);
        return midImage3;
    }

    /**
     * Keeps guide rectangles that sit in one vertical column: widths within 5 px, x within 10 px
     * and areas within 50 px² of more than rowThreshold others. The break adds each rectangle at
     * most once.
     */
    private List<Rect> filterRowAligned(List<Rect> rects, List<Rect> markers) {
        List<Rect> rectangles = new ArrayList<>(23);
        //提取同样宽度，同一列的轮廓
        for (int i = 0; i < rects.size(); i++) {
            Rect rect = rects.get(i);
            int count = 0;
            for (int j = 1; j < rects.size(); j++) {
                Rect otherRect = rects.get(j);
                if (Math.abs(rect.width - otherRect.width) < 5 &&
                        Math.abs(rect.x - otherRect.x) < 10 &&
                        Math.abs(rect.area() - otherRect.area()) < 50) {
                    count++;
                }
                if (count > rowThreshold) {
                    rectangles.add(rect);
                    break;
                }
            }
        }
        return rectangles;
    }

    /**
     * Horizontal counterpart of filterRowAligned. It keeps candidates whose height (within 5 px),
     * y (within 10 px) and area (within 100 px²) match more than columnThreshold others, that is,
     * those lying on one row of equal markers.
     */
    private List<Rect> filterColumnAligned(List<Rect> rects) {
        List<Rect> rectangles = new ArrayList<>(50);
        int markerSize = rects.size();
        for (int i = 0; i < markerSize; i++) {
            Rect rect = rects.get(i);
            int count = 0;
            for (int j = 1; j < markerSize; j++) {
                Rect otherRect = rects.get(j);
                if (Math.abs(rect.height - otherRect.height) < 5 &&
                        Math.abs(rect.y - otherRect.y) < 10 &&
                        Math.abs(rect.area() - otherRect.area()) < 100) {
                    count++;
                }
                if (count > columnThreshold) {
                    rectangles.add(rect);
                    break;
                }
            }
        }
        return rectangles;
    }

    //按照 x 排序
    public void sortByX(List<Rect> rects) {
        // Collections.sort is stable, so rectangles with equal x keep their earlier relative
        // order; sortByY behaves the same on y.
        Collections.sort(rects, new Comparator<Rect>() {

            @Override
            public int compare(Rect rect1, Rect rect2) {
                return Integer.compare(rect1.x, rect2.x);
            }
        });
    }

    //按照 y 排序
    public void sortByY(List<Rect> rects) {
        Collections.sort(rects, new Comparator<Rect>() {
            @Override
            public int compare(Rect rect1, Rect rect2) {
                return Integer.compare(rect1.y, rect2.y);
            }
        });
    }

    //绘制矩形框，scalar 颜色, rect 位置
    private void drawRect(Mat output, Scalar scalar, Rect rect, int lineWidth) {
        // Draws in place on output using the rectangle's top-left and bottom-right corners, an
        // 8-connected line of the given width, and no sub-pixel shift.
        Imgproc.rectangle(output, rect.tl(), rect.br(), scalar, lineWidth, 8, 0);
    }

    /**
     * Every path returns the same Mat it was given; results travel only through the callback. On a
     * failure the method reports a message and returns early only when a callback is set. Without
     * a callback it carries on with whatever it found.
     */
    public Mat recognize(Mat source) {
        if (busy || source == null) {
            return source;
        }
        try {
            busy = false;
            //横竖两个方向侵蚀和扩张，图片会分割成各种不同大小的碎块
            List<MatOfPoint> mHalfContours = findAllContours(source);

            List<Rect> mMarkedRowRectangles = new ArrayList<>(20);
            List<Rect> mMarkedColumnRectangles = new ArrayList<>(140);
            List<Rect> blobRectangles = new ArrayList<>();
            //依次处理侵蚀和扩张后计算的矩形块
            for (int i = 0; i < mHalfContours.size(); i++) {
                // Row-marker candidate: y under a third of the frame width, height 2.4–4.5 times
                // width, area 150–1500. Example: a 10×30 box (area 300) qualifies here but not as
                // a column candidate, since 30 > 2.8×10.
                Rect rect = Imgproc.boundingRect(mHalfContours.get(i));
                //考虑到侵蚀和扩张的特点，会分割成小块，所以只能设定一个范围值。rect.h/rect.w是按照实际图计算的比例
                if (rect.y < source.width() / 3 && rect.height > rect.width * 2.4 &&
                        rect.height < rect.width * 4.5 && rect.area() > 150 && rect.area() < 1500) {
                    mMarkedRowRectangles.add(rect);
                }
                // Column candidates only need a height between 1 and 2.8 times their width. The
                // right guides and left anchors are picked from these later with tighter bounds.
                if (rect.height > rect.width && rect.height < rect.width * 2.8) {
                    mMarkedColumnRectangles.add(rect);
                }
            }

            //行方向上的矩形块
            List<Rect> mRowRectangles = filterColumnAligned(mMarkedRowRectangles);
            // Sorting by x lets indices address markers by position: 0 is the leftmost, 48 and 49
            // the two rightmost.
            sortByX(mRowRectangles);

            int lastColumnHeight = 0;
            int x_start = 0,//列基准点的x坐标
                    x_end = 0,//答题区的末尾坐标
                    y_start = -1;
            List<Rect> mGuideRectangles = new ArrayList<>();
            List<Rect> markedOkCircleList = new ArrayList<>();
            int markedOkCircleTempCount = 0;
            // Exactly 50 row markers are required; one missing or extra marker aborts the pass.
            if (mRowRectangles.size() == 50) {

                //右边定位块
                for (int i = 0; i < mMarkedColumnRectangles.size(); i++) {
                    Rect rect = mMarkedColumnRectangles.get(i);
                    // Right guide test. The box must start right of marker 48, begin before marker
                    // 49's right edge, lie below marker 49, and sit in the right third of the
                    // frame. It also needs a height 1.2–2.8 times its width and an area of
                    // 80–1500.
                    if (rect.x > mRowRectangles.get(48).x && rect.x < (mRowRectangles.get(49).x + mRowRectangles.get(49).width) &&
                            rect.y > mRowRectangles.get(49).y && rect.x > (source.width() * 2 / 3) && //限定分析区域
                            rect.height > rect.width * 1.2 && rect.height < rect.width * 2.8 && rect.area() > 80 && rect.area() < 1500) {
                        mGuideRectangles.add(rect);
                    }

                    //定位答题区域右边线左侧的列方向矩形块，这样可以保证找到的矩形块是第1列了
                    if (rect.x < (mRowRectangles.get(12).x + mRowRectangles.get(12).width) && rect.x > mRowRectangles.get(11).x && rect.y > mRowRectangles.get(12).y) {
                        //依次取出顶点，计算其宽高比例和绝对面积是否落在预计的范围内
                        int x = rect.x;
                        int y = rect.y;
                        int w = rect.width;
                        int h = rect.height;
                        float i_h = (float) rect.height / mRowRectangles.get(0).height;
                        // Anchors are searched only between marker 11's x and marker 12's right
                        // edge, below marker 12. This shape and area test decides whether such a
                        // rectangle counts.
                        boolean box = h > w * 1.2 && h < w * 2.8 && rect.area() > 80 && rect.area() < 1500;
                        boolean half = y <= source.height() / 2;
                        // An anchor in the lower half supplies lastColumnHeight (used later to
                        // separate stacked cells), x_end and y_start. An upper-half anchor
                        // supplies x_start.
                        if (rect.y > source.height() / 2 && box) {
                            markedOkCircleTempCount++;
                            lastColumnHeight = h;
                            x_end = x;
                            y_start = y;
                            markedOkCircleList.add(rect);
                        }
                        if (half && box) {
                            markedOkCircleTempCount++;
                            x_start = x;
                            markedOkCircleList.add(rect);
                        }
                    }
                }
            } else {
                // With no callback this branch does not return. The empty guide list then leads to
                // the failure branch below and finally to the closing return.
                if (callback != null) {
                    callback.onMessage("右边定位块识别不全");
                    busy = false;
                    return source;
                }

            }

            //列方向上的矩形块
            List<Rect> mColumnRectangles = filterRowAligned(mGuideRectangles, mMarkedRowRectangles);
            // Guides sorted top to bottom, so index 22 is the lowest once exactly 23 are found.
            sortByY(mColumnRectangles);

            // All three counts must match: 23 guides, 50 row markers and exactly two anchors.
            if (mColumnRectangles.size() == 23 && mRowRectangles.size() == 50 && markedOkCircleTempCount == 2) {
                sortByY(markedOkCircleList);
                // 会出现右边答题区域有两个定位点，取 markedOkCircleList.get(1)
                int guideY = mColumnRectangles.get(mColumnRectangles.size() - 1).y;

                // After sorting, get(1) is the lower anchor. It must lie within 10 px vertically
                // of the lowest guide, or the guides are reported as incomplete.
                if (Math.abs(markedOkCircleList.get(1).y - guideY) > 10 && callback != null) {
                    callback.onMessage("右边定位块识别不全");
                    busy = false;
                    return source;
                }

                // Cell grid indexed [row][column]. Only rows 0–19 and columns 0–34 are read later;
                // slots never filled stay null.
                Rect[][] rectangles = new Rect[100][100];
                double max_grid_area = 0;
                //自适应网格的宽高，根据同一列方向提取到的所有矩形块取平均值，并按照20行，35列划分
                double grid_height = 0.0;//每格的高度
                double grid_width = 0.0;//每格的宽度
                for (Rect rect : mColumnRectangles) {
                    max_grid_area += rect.area();
                    grid_height += rect.height;
                    grid_width += rect.width;
                }

                // Averages over the 23 guides. Example: an average height of 17 gives grid_height
                // 20 after the +3 margin. grid_area is half the mean area and later filters out
                // fragments.
                max_grid_area = max_grid_area / mColumnRectangles.size();
                grid_height = grid_height / mColumnRectangles.size() + 3;
                grid_width = grid_width / mColumnRectangles.size();

                //平均面积的一半
                double grid_area = max_grid_area * 0.5;

                //补充一个定位块
                Rect unmarkedRect = new Rect();
                // Adds a 24th guide placed 1.9 grid heights below row marker 30, copying guide 0's
                // x and size. After the re-sort the band loop can address guides 0–23.
                unmarkedRect.y = (int) (mRowRectangles.get(30).y + grid_height * 1.9f);
                unmarkedRect.x = mColumnRectangles.get(0).x;
                unmarkedRect.height = mColumnRectangles.get(0).height;
                unmarkedRect.width = mColumnRectangles.get(0).width;
                mColumnRectangles.add(unmarkedRect);
                //按照 y 排序
                sortByY(mColumnRectangles);

                Rect firstRow = mRowRectangles.get(0);
                Rect firstColumn = mRowRectangles.get(0);
                Rect lastColumn = mRowRectangles.get(49);
                // Index 23 is the lowest of the 24 guides after the re-sort.
                Rect lastRow = mColumnRectangles.get(23);
                //计算要提取的区域
                int sourceWidth = source.width();
                int sourceHeight = source.height();

                // The crop starts one marker width left of marker 0 and 1.3 marker heights below
                // its top. Its height runs from 1.6 heights below marker 0 to three guide heights
                // past the last guide. Only the left, right and bottom edges are clamped to the image.
                int x = firstColumn.x - firstColumn.width;
                int y = firstColumn.y + (int) (firstColumn.height * 1.3f);
                int width = lastColumn.x - firstRow.x;// 取值区域的实际长度
                int height = (int) (lastRow.y + lastRow.height * 3.0f) - (firstColumn.y + (int) (firstColumn.height * 1.6f));//判断卷的第一个点和最后一个点
                if (y + height > sourceHeight) {
                    height = sourceHeight - y;
                }
                if (x < 0) {
                    x = 0;
                }
                if (x + width > sourceWidth) {
                    width = sourceWidth - x;
                }

                Rect mCropedRect = new Rect(x, y, width, height);// 裁剪后的区域
                // A Mat built from a Rect is a view that shares the frame's pixels. Contours found
                // in it therefore use crop coordinates and are shifted back by the crop's x and y.
                Mat mCroped = new Mat(source, mCropedRect);

                mHalfContours.clear();
                mHalfContours = findOuterContours(mCroped);

                //计算每个空图的大小和位置
                int foundAreaCount = 0;
                List<Rect> line = new ArrayList<>();
                // Four bands of guides, lowest first; band tn keeps contours whose y lies between
                // guide 23−6tn−5 and guide 23−6tn plus one grid height. Example: for tn=1 that is
                // guide 12 to guide 17. For tn=0 the upper limit is instead the midpoint of guide
                // 23 and the lower anchor, plus one grid height.
                for (int tn = 0; tn < 4; tn++) { //遍历 4 组
                    line.clear();
                    // 遍历定位点之间的空间
                    for (int i = 0; i < mHalfContours.size(); i++) {
                        Rect rect = Imgproc.boundingRect(mHalfContours.get(i));
                        rect.x += mCropedRect.x;
                        rect.y += mCropedRect.y;
                        int locate_y = 0;
                        if (tn == 0) {
                            locate_y = (int) ((mColumnRectangles.get(23 - tn * 6).y + y_start) / 2 + grid_height);
                        } else {
                            locate_y = (int) (mColumnRectangles.get(23 - tn * 6).y + grid_height);
                        }
                        // 定位块右边3个grid的位置到最后一个定位框左侧
                        int location_x = (int) ((x_start + x_end) / 2 + 3 * grid_width);

                        if (rect.y < locate_y &&// 高于下一次 5 组的轮廓顶部
                                rect.y > mColumnRectangles.get(23 - tn * 6 - 5).y && // 必须低于 5 个之前的轮廓底部
                                rect.x > location_x &&
                                rect.x < mRowRectangles.get(48).x && // 不能超出倒数第二个定位块的左侧
                                rect.area() / max_grid_area > 0.5) { //面积至少是平均值的0.5
                            int width_area = 0;
                            //把一个小块分割成多个小块
                            //取矩形的组成块数，并分割成组
                            if (rect.height > grid_height * 1.9) {//小块高度如果大于1.9倍平均高，则按照这个规则均分矩形

                                width_area = (int) (rect.height / grid_height);
                                // 同列的分割成多行
                                for (int ga = 0; ga < width_area; ga++) {
                                    Rect newRect;
                                    if (ga == 0) {
                                        newRect = new Rect(rect.x, rect.y + rect.height * ga / width_area + 3, (int) grid_width, (int) grid_height);
                                    } else {
                                        newRect = new Rect(rect.x, rect.y + rect.height * ga / width_area, (int) grid_width, (int) grid_height);
                                    }

                                    line.add(newRect);
                                }
                            } else if (rect.width > grid_width * 2.2) {
                                // A wide contour is cut the same way, dividing by grid_width+3.
                                // Example: width 70 with grid_width 20 gives 3 cells 23 wide, at
                                // x, x+28 and x+51.
                                width_area = (int) (rect.width / (grid_width + 3));
                                //同行的分割成多列
                                for (int ga = 0; ga < width_area; ga++) {
                                    Rect newRect;
                                    if (ga == 0) {
                                        newRect = new Rect(rect.x + rect.width * ga / width_area, rect.y, (int) grid_width + 3, (int) grid_height);
                                    } else {
                                        newRect = new Rect(rect.x + rect.width * ga / width_area + 5, rect.y, (int) grid_width + 3, (int) grid_height);
                                    }

                                    line.add(newRect);
                                }
                            } else {
                                //否则添加到列表
                                line.add(rect);
                            }
                        }
                    }
                    // This sentinel at x=10000 sorts last and is far from any real column, so the
                    // final column is still flushed by the grouping loop. Its zero area keeps it
                    // out of tempX.
                    Rect line_tempRect = new Rect();
                    line_tempRect.x = 10000;
                    line.add(line_tempRect);

                    // 按 x 排序（从左到右）
                    sortByX(line);
                    List<Rect> tempX = new ArrayList<>();

                    int count = 1;
                    //根据与第一项x顶点的差>=grid_width*1.1再次分组，保证同一组内的矩形x方向基本相同
                    int columnX = line.get(0).x;
                    for (int i = 0; i < line.size(); i++) {
                        Rect rect = line.get(i);
                        // A rectangle at least 1.1 grid widths from the current column's x starts
                        // a new column, so the collected tempX is turned into cells first.
                        if (Math.abs(columnX - rect.x) >= grid_width * 1.1) {
                            // A y=10000 sentinel sorts last in tempX, so the last real cell in the
                            // column also meets a large gap and gets stored.
                            line_tempRect = new Rect();
                            line_tempRect.y = 10000;
                            tempX.add(line_tempRect);
                            sortByY(tempX);
                            if (tempX.size() > 0) {
                                Rect table = tempX.get(0);
                                int fill = 0;
                                for (int n = 1; n < tempX.size(); n++) {
                                    Rect all = tempX.get(n);
                                    // Rectangles closer than lastColumnHeight−5 vertically are
                                    // fragments of one cell and merge into table; a larger gap
                                    // closes table as a cell. Only the first five cells of a
                                    // column are stored.
                                    if (all.y - table.y > lastColumnHeight - 5) {
                                        if (fill < 5) { //第n组分5个空图
                                            // An oversize merged cell is trimmed to 1.3 grid
                                            // heights minus 2. A copy placed directly below it is
                                            // inserted at n and becomes table, so the current
                                            // element, now at n+1, is compared against it next.
                                            if (table.height > grid_height * 1.9) {
                                                //当前矩形块的高度如果大于1.9倍平均高，则截断并拆出下一块
                                                table.height = (int) (grid_height * 1.3f - 2);
                                                // The topmost cell gets the highest row in the band:
                                                // fill 0 goes to row tn*5+4 and fill 4 to row tn*5.
                                                // Example: tn=2 fills rows 14 down to 10.
                                                int final_offset = tn * 5 - fill;
                                                rectangles[final_offset + 4][count] = table;
                                                Rect newRect = new Rect(table.x, table.y + table.height, table.width, table.height);
                                                tempX.add(n, newRect);
                                                foundAreaCount++;
                                                table = newRect;
                                            } else {

                                                int final_offset = tn * 5 - fill;
                                                rectangles[final_offset + 4][count] = table;
                                                foundAreaCount++;
                                                table = all;
                                            }
                                        }
                                        fill++;
                                    } else {

                                        // Merging grows table down to the bottom of all and widens
                                        // it to the larger of the two widths.
                                        table.height = Math.abs(all.y - table.y) + all.height;
                                        table.width = Math.max(table.width, all.width);
                                    }
                                }

                                tempX.clear();
                                // count restarts at 1 for each band, so column 0 is never filled
                                // here.
                                count = count + 1;
                                columnX = rect.x;
                            } else {
                                busy = false;
                                return source;
                            }
                        }
                        // Only rectangles larger than half the mean guide area enter a column;
                        // smaller fragments are dropped.
                        if (rect.area() > grid_area) {
                            tempX.add(rect);
                        }
                    }
                }


                // At least 680 cell assignments are needed before reading; the grid read below
                // spans 20 rows by 35 columns.
                if (foundAreaCount >= 680) {
                    List<MatOfPoint> blobContours = findCannyContours(mCroped);
                    mMarkedColumnRectangles.clear();
                    for (int i = 0; i < blobContours.size(); i++) {
                        Rect bound_rect = Imgproc.boundingRect(blobContours.get(i));
                        // A blob is kept when its area exceeds about 0.56 of the mean guide area
                        // (area × 1.8 > mean). It is then shifted into frame coordinates like the
                        // cells.
                        if (bound_rect.area() * 1.8 > max_grid_area) {
                            bound_rect.x += mCropedRect.x;
                            bound_rect.y += mCropedRect.y;
                            blobRectangles.add(bound_rect);
                        }
                    }

                    // One Byte[4] per question for options A–D. Each question index receives all
                    // four option columns below, so every slot ends as 0 or 1.
                    List<Byte[]> answerBoxes = new ArrayList<>();
                    for (int i = 0; i < 140; i++) {
                        answerBoxes.add(new Byte[4]);
                    }


                    for (int tm = 0; tm < 20; tm++) {
                        for (int tn = 0; tn < 35; tn++) {
                            int option = 0;
                            option = tn % 5;
                            if (option != 0) {
                                // Within each 5-column block, offset 0 is skipped and offsets 1–4
                                // are options A–D; the question index is (tn/5)*20 + tm. Example:
                                // tm=3, tn=7 is option B of question index 23.
                                answerBoxes.get((tn / 5) * 20 + tm)[option - 1] = 0;
                                for (int ti = 0; ti < blobRectangles.size(); ti++) {
                                    // A cell counts as filled when any blob covers more than 22%
                                    // of it; null cells never match.
                                    if (isOverlapping(blobRectangles.get(ti), rectangles[tm][tn])) {
                                        drawRect(source, greenColor, rectangles[tm][tn], 1);
                                        answerBoxes.get((tn / 5) * 20 + tm)[option - 1] = 1;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    if (callback != null) {
                        String answer;
                        ArrayList<String> result = new ArrayList<>(answerBoxes.size());
                        // Example: flags {1,0,1,0} build "A,C,", the trailing comma is cut, and
                        // the result is "A,C". No flags give an empty string.
                        for (int i = 0; i < 140; i++) {
                            answer = "";
                            if (answerBoxes.get(i)[0] == 1) {
                                answer += "" + "A" + ",";
                            }
                            if (answerBoxes.get(i)[1] == 1) {
                                answer += "B" + ",";
                            }
                            if (answerBoxes.get(i)[2] == 1) {
                                answer += "C" + ",";
                            }
                            if (answerBoxes.get(i)[3] == 1) {
                                answer += "D" + ",";
                            }
                            if (answer.length() > 0 && answer.lastIndexOf(",") == answer.length() - 1) {
                                answer = answer.substring(0, answer.length() - 1);
                            }
                            result.add(answer);
                        }
                        //检测多选数量是否超过上限
                        int multiSelections = 0;
                        // A string longer than one character holds at least two letters, so this
                        // counts multi-answer questions.
                        for (String questionAnswer : result) {
                            if (questionAnswer.length() > 1) {
                                multiSelections++;
                            }
                        }
                        // Raising the limit on each rejection lets a later frame with the same
                        // count pass. Six multi-answers fail against 5, then pass once the limit
                        // has become 6.
                        if (multiSelections > maxSelections) {
                            maxSelections++;
                            Log.e("M", "多选超过了5个,可能识别错误");
                            busy = false;
                            callback.onMessage("多选超过了5个,可能识别错误");
                            return source;
                        }
                        // The callback receives a clone of the annotated frame, so it can keep the
                        // image after the caller reuses source.
                        Mat resultMat = source.clone();
                        callback.onResult(result, resultMat);
                    }
                } else {
                    if (callback != null) {
                        callback.onMessage("所有点识别不全");
                        busy = false;
                        return source;
                    }
                }
            } else {

                if (callback != null) {
                    if (mColumnRectangles.size() != 23) {
                        callback.onMessage("底部定位块识别不全");
                    } else if (markedOkCircleTempCount != 2) {
                        callback.onMessage("左右定位块没有找到");
                    } else {
                        callback.onMessage("识别失败");
                    }
                    busy = false;
                    return source;
                }
            }
        } catch (Exception e) {
        }

        // Reached after a successful result, after a failure with no callback set, or after any
        // exception, which is dropped without a message.
        busy = false;
        return source;
    }


    //判断一个矩形是否在另外一个矩形的内部，交集，按照百分比大致设置值
    private boolean isOverlapping(Rect rect1, Rect rect2) {
        // Touching edges count as intersecting. The test divides the intersection area by rect2's
        // area, and recognize passes the cell as rect2. Example: a 20×20 cell overlapped on 10×10
        // gives 100/400 = 0.25 > 0.22, so the result is true.
        if (rect1 != null && rect2 != null) {
            if (rect1.x <= rect2.x + rect2.width &&
                    rect1.y <= rect2.y + rect2.height &&
                    rect1.x + rect1.width >= rect2.x &&
                    rect1.y + rect1.height >= rect2.y) {
                float overLappingArea = (float) (Math.min(rect1.x + rect1.width, rect2.x + rect2.width) - Math.max(rect1.x, rect2.x)) *
                        (Math.min(rect1.y + rect1.height, rect2.y + rect2.height) - Math.max(rect1.y, rect2.y));
                float totalArea = rect1.width * rect1.height;
                float per = overLappingArea / (rect2.width * rect2.height);
                if (per > 0.22f) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Also forwards the callback to overlayStyle, so both objects report to the same listener.
     */
    public void setCallback(RecognitionCallback callback) {
        this.callback = callback;
        if (overlayStyle != null) {
            overlayStyle.setCallback(callback);
        }
    }
}
