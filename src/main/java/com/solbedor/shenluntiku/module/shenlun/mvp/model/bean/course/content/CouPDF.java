package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content;

/** extendField of a course item: PDF 资料 (type 56). */
public class CouPDF extends CouBase {
    private String pdfUrl;
    private String pdfName;

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getPdfName() {
        return pdfName;
    }
}
