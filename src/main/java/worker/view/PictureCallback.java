/*
 * Adds nothing to RefcodeView, so its only method is onImageUploaded.
 */
package worker.view;

public interface PictureCallback extends RefcodeView {

}
