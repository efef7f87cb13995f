package np.com.sanjeevneupane.locallevels

/**
 * Election areas: shows the page of the district whose list position ElectionActivity sent as
 * "distID", as mapActivity does.
 */
class EmapActivity : mapActivity()
