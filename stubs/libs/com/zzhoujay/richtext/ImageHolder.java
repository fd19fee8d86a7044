// Stand-in for RichText (com.zzhoujay.richtext:richtext): not served by the registry; only what this project calls.
package com.zzhoujay.richtext;

/** One image of the rich text, as handed to the placeholder getter. */
public class ImageHolder {
    ImageHolder() {
    }
}
