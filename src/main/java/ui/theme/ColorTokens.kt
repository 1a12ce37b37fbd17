/*
 * Holds the app's palette as Compose Color constants, with light and dark values for the Material
 * 3 scheme roles and for app-specific colors. It also holds MutableState slots for whichever
 * app-specific variant is current. AppTheme builds its schemes from the constants and writes light
 * or dark variants into the slots. The ColorScheme extensions at the bottom read those slots, so
 * their callers follow theme switches through Compose state tracking.
 */
package ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * Because this is an object, there is one palette and one set of state slots per process, and
 * these are shared by every AppTheme call.
 */
object ColorTokens {
    /**
     * Each literal is a Long because Compose's Color(Long) takes the packed color in its low 32
     * bits, and values this large do not fit a Kotlin Int literal.
     */
    val primaryLight = Color(4282343312L)
    val onPrimaryLight = Color(4294967295L)
    val primaryContainerLight = Color(4282999692L)
    val onPrimaryContainerLight = Color(4294967295L)
    val secondaryLight = Color(4282270540L)
    val onSecondaryLight = Color(4294967295L)
    val secondaryContainerLight = Color(4284902261L)
    val onSecondaryContainerLight = Color(4294967295L)
    val tertiaryLight = Color(4279846253L)
    val onTertiaryLight = Color(4294967295L)
    val tertiaryContainerLight = Color(4283463586L)
    val onTertiaryContainerLight = Color(4278200133L)
    val errorLight = Color(4287365129L)
    val onErrorLight = Color(4294967295L)
    val errorContainerLight = Color(4292490286L)
    val onErrorContainerLight = Color(4294967295L)
    val backgroundLight = Color(4294638077L)
    val onBackgroundLight = Color(4279901214L)
    val surfaceLight = Color(4294638077L)
    val onSurfaceLight = Color(4279901214L)
    val surfaceVariantLight = Color(4292928235L)
    val onSurfaceVariantLight = Color(4282336074L)
    val outlineLight = Color(4284243815L)
    val outlineVariantLight = Color(4286086019L)
    val scrimLight = Color(4278190080L)
    val inverseSurfaceLight = Color(4281282611L)
    val inverseOnSurfaceLight = Color(4294045940L)
    val inversePrimaryLight = Color(4289579254L)
    val surfaceDimLight = Color(4292532701L)
    val surfaceBrightLight = Color(4294638077L)
    val surfaceContainerLowestLight = Color(4294967295L)
    val surfaceContainerLowLight = Color(4294243319L)
    val surfaceContainerLight = Color(4293914097L)
    val surfaceContainerHighLight = Color(4293519339L)
    val surfaceContainerHighestLight = Color(4293124838L)
    val primaryDark = Color(4289186047L)
    val onPrimaryDark = Color(4278195763L)
    val primaryContainerDark = Color(4286091965L)
    val onPrimaryContainerDark = Color(4278190080L)
    val secondaryDark = Color(4291218390L)
    val onSecondaryDark = Color(4279310111L)
    val secondaryContainerDark = Color(4287402395L)
    val onSecondaryContainerDark = Color(4278190080L)
    val tertiaryDark = Color(4289187581L)
    val onTertiaryDark = Color(4278196013L)
    val tertiaryContainerDark = Color(4286292430L)
    val onTertiaryContainerDark = Color(4278190080L)
    val errorDark = Color(4294949553L)
    val onErrorDark = Color(4281794561L)
    val errorContainerDark = Color(4294923337L)
    val onErrorContainerDark = Color(4294957782L)
    val backgroundDark = Color(4279374614L)
    val onBackgroundDark = Color(4293124838L)
    val surfaceDark = Color(4279374614L)
    val onSurfaceDark = Color(4294769406L)
    val surfaceVariantDark = Color(4282599246L)
    val onSurfaceVariantDark = Color(4291349204L)
    val outlineDark = Color(4288717739L)
    val outlineVariantDark = Color(4286612363L)
    val scrimDark = Color(4278190080L)
    val inverseSurfaceDark = Color(4293124838L)
    val inverseOnSurfaceDark = Color(4281282611L)
    val inversePrimaryDark = Color(4282736520L)
    val surfaceDimDark = Color(4279374614L)
    val surfaceBrightDark = Color(4281874748L)
    val surfaceContainerLowestDark = Color(4279045649L)
    val surfaceContainerLowDark = Color(4279901214L)
    val surfaceContainerDark = Color(4280164386L)
    val surfaceContainerHighDark = Color(4280887853L)
    val surfaceContainerHighestDark = Color(4281611576L)
    val blueAccent = Color(4281297853L)
    val amberLight = Color(4294956609L)
    /**
     * Object properties are initialised in declaration order, so each alias must stay below the
     * value it copies.
     */
    val mutedLight = surfaceVariantLight
    val amberDark = Color(4292589625L)
    val mutedDark = surfaceVariantDark
    val accentLight = primaryLight
    val accentDark = primaryDark
    val amberDefault = amberLight
    val mutedDefault = mutedLight

    init {
        Color(4288073657L)
    }

    val connectingLight = Color(4278217811L)
    val onConnectingLight = Color(4294967295L)
    val connectingContainerLight = Color(4286707921L)
    val onConnectingContainerLight = Color(4278198551L)
    val connectingDark = Color(4284734389L)
    val onConnectingDark = Color(4278204458L)
    val connectingContainerDark = Color(4278210878L)
    val onConnectingContainerDark = Color(4286707921L)
    /**
     * Despite their names, these slots hold app-specific colors: lightPrimaryState holds the
     * connecting color and lightBackgroundState holds the accent. They start with the light
     * variants, so reads made before AppTheme runs still return a color.
     */
    val lightPrimaryState: MutableState<Color> = mutableStateOf(connectingLight)
    val lightSecondaryState: MutableState<Color> = mutableStateOf(connectingContainerLight)
    val lightTertiaryState: MutableState<Color> = mutableStateOf(onConnectingLight)
    val lightErrorState: MutableState<Color> = mutableStateOf(onConnectingContainerLight)
    val lightSurfaceState: MutableState<Color> = mutableStateOf(amberDefault)
    val lightOutlineState: MutableState<Color> = mutableStateOf(mutedDefault)
    val lightBackgroundState: MutableState<Color> = mutableStateOf(accentLight)
}

/**
 * These extensions ignore their ColorScheme receiver and read the global slots. Reading value
 * during composition subscribes the caller to AppTheme's later writes.
 */
val ColorScheme.accent: Color
    get() = ColorTokens.lightBackgroundState.value

val ColorScheme.connecting: Color
    get() = ColorTokens.lightPrimaryState.value

val ColorScheme.amber: Color
    get() = ColorTokens.lightSurfaceState.value
