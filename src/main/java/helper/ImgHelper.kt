package helper

/** Image helper of the anchor page; the page only creates it. */
class ImgHelper
