/*
 * Stand-in for EasyPhotos' com.huantansheng.easyphotos.models.sticker.StickerModel (not served by a
 * registry): the text stickers the app adds to the puzzle editor.
 */
package com.huantansheng.easyphotos.models.sticker;

import com.huantansheng.easyphotos.models.sticker.entity.TextStickerData;

import java.util.ArrayList;
import java.util.List;

public class StickerModel {
    public static final List<TextStickerData> textDataList = new ArrayList<>();
}
